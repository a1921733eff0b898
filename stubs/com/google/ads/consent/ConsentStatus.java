/*
 * Stand-in for Google's consent SDK, which no registry serves here: the user's ad consent.
 */
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
