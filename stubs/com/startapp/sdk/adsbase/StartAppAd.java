/*
 * Stand-in for the StartApp ad SDK's ad object, which no registry serves here. The ad network is
 * not rebuilt: it has no fill, so no ad, interstitial or rewarded video ever arrives.
 */
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {
    public enum AdMode { REWARDED_VIDEO }

    public interface AdEventListener {
        void onReceiveAd();

        void onFailedToReceiveAd();
    }

    public interface AdDisplayListener {
        void adHidden();

        void adNotDisplayed();
    }

    public interface VideoListener {
        void onVideoCompleted();
    }

    public StartAppAd(Context context) {
    }

    public static void init(Context context, String devId, String appId) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState) {
    }

    public static void disableSplash() {
    }

    /**
     * Return ad on leaving: none is served.
     */
    public void onBackPressed() {
    }

    public void setVideoListener(VideoListener listener) {
    }

    /**
     * No fill: reports at once that no ad came.
     */
    public void loadAd(AdMode mode, AdEventListener listener) {
        listener.onFailedToReceiveAd();
    }

    public boolean showAd() {
        return false;
    }

    /**
     * No ad is loaded, so none is shown and the listener hears so at once.
     */
    public boolean showAd(AdDisplayListener listener) {
        listener.adNotDisplayed();
        return false;
    }
}
