/*
 * Stand-in for Google's consent SDK, which no registry serves here. A small working replacement:
 * the user's choice is kept on the device (shared preferences "consent_sdk") and reported back;
 * it is UNKNOWN until one is made, and again after reset(). No server is asked, so every device
 * is treated as one in the EEA.
 */
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
    private static final String STATUS = "consent_status";
    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("consent_sdk", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public void setDebugGeography(DebugGeography debugGeography) {
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(ConsentStatus.valueOf(preferences.getString(STATUS, ConsentStatus.UNKNOWN.name())));
    }

    void setConsentStatus(ConsentStatus consentStatus) {
        preferences.edit().putString(STATUS, consentStatus.name()).apply();
    }

    public void reset() {
        preferences.edit().remove(STATUS).apply();
    }
}
