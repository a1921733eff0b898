/*
 * Stand-in for Google's consent SDK, which no registry serves here: where a test device counts as
 * being.
 */
package com.google.ads.consent;

public enum DebugGeography {
    DEBUG_GEOGRAPHY_EEA
}
