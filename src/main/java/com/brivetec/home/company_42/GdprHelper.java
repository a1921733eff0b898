/*
 * Runs the consent flow of the Google consent SDK for an Activity and forwards the user's choice
 * to the StartApp and AppLovin SDKs. initialise asks for the consent status of
 * Constants.admobPublisherId. An UNKNOWN status leads to displayConsentForm, which builds a form
 * offering personalized and non-personalized ads, loads it and shows it once it has loaded. When
 * the form closes, a personalized choice grants consent in both SDKs and a non-personalized one
 * refuses it; otherwise an ad-free preference opens MARKET_URL_PAID_VERSION.
 */
package com.brivetec.home.company_42;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.brivetec.home.company_42.constants.Constants;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.net.MalformedURLException;
import java.net.URL;

public class GdprHelper {
    /**
     * An Activity rather than a plain Context, since it both hosts the consent form and starts the
     * paid-version intent.
     */
    private final Activity context;
    /**
     * Kept in a field so the load listener can show the same form it belongs to.
     */
    private ConsentForm consentForm;
    private ConsentInformation consentInformation;
    private static final String MARKET_URL_PAID_VERSION = "#";


    public GdprHelper(Activity context) {
        this.context = context;
    }

    public void initialise() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        consentInformation.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
        ConsentInformation.getInstance(context).requestConsentInfoUpdate(
                new String[]{Constants.admobPublisherId},
                new ConsentInfoUpdateListener() {
                    @Override
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                        Log.e("onConsentInfoUpdated: ","asdasdasdadadd");
                        // Any other status needs no form, so nothing further happens here.
                        if (consentStatus == ConsentStatus.UNKNOWN) {
                            displayConsentForm();
                        }
                    }

                    @Override
                    public void onFailedToUpdateConsentInfo(String errorDescription) {
                        Log.e("onFailedToUpdateConsentInfo","asdasdasdadadd");
                    }
                });
    }

    /**
     * Clears the consent state stored by the consent SDK.
     */
    public void resetConsent() {
        ConsentInformation.getInstance(context).reset();
    }

    private void displayConsentForm() {
        // Loading is asynchronous, so show is called from onConsentFormLoaded rather than right
        // after load.
        consentForm = new ConsentForm.Builder(context, getPrivacyUrl())
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        consentForm.show();
                    }

                    @Override
                    public void onConsentFormOpened() {

                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        if (consentStatus == ConsentStatus.PERSONALIZED) {
                            // The current time is passed to StartApp as the moment the consent was
                            // given.
                            StartAppSDK.setUserConsent(context,
                                    "pas",
                                    System.currentTimeMillis(),
                                    true);
                            AppLovinPrivacySettings.setHasUserConsent(true, context);
                        } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                            StartAppSDK.setUserConsent(context,
                                    "pas",
                                    System.currentTimeMillis(),
                                    false);
                            AppLovinPrivacySettings.setHasUserConsent(false, context);
                        } else if (userPrefersAdFree) {
                            redirectToPaidVersion();
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        Log.e("onConsentFormError: ", errorDescription );
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        consentForm.load();
    }

    private URL getPrivacyUrl() {
        // Returns null when Constants.gdprUrl is not a valid URL; the stack trace is printed and
        // the form is then built with that null.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(Constants.gdprUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return privacyUrl;
    }

    private void redirectToPaidVersion() {

        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(MARKET_URL_PAID_VERSION));

        context.startActivity(intent);

    }
}
