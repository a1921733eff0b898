/*
 * Stand-in for the StartApp SDK's settings, which no registry serves here. The user's consent is
 * kept in the shared preferences "startapp_sdk", under its consent type.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    public static void enableReturnAds(boolean enable) {
    }

    public static void setTestAdsEnabled(boolean enable) {
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
        context.getSharedPreferences("startapp_sdk", Context.MODE_PRIVATE).edit()
                .putBoolean(consentType, enabled)
                .putLong(consentType + "_timestamp", timestamp)
                .apply();
    }
}
