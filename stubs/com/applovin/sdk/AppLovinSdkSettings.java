/*
 * Stand-in for the AppLovin ad SDK's settings, which no registry serves here. No ad is served,
 * so the settings change nothing.
 */
package com.applovin.sdk;

import java.util.List;

public class AppLovinSdkSettings {
    public void setTestDeviceAdvertisingIds(List<String> ids) {
    }

    public void setVerboseLogging(boolean verbose) {
    }
}
