/*
 * Stand-in for the AppLovin ad SDK's privacy settings, which no registry serves here. The user's
 * consent is kept in the shared preferences "applovin_sdk", key "has_user_consent".
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        context.getSharedPreferences("applovin_sdk", Context.MODE_PRIVATE).edit()
                .putBoolean("has_user_consent", hasUserConsent)
                .apply();
    }
}
