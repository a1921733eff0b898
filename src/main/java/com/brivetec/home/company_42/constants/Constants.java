package com.brivetec.home.company_42.constants;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppNativeAd;

/**
 * The app's ad settings.
 */
public class Constants {
    // Placeholder ids: the real ones come with the ad network accounts.
    public static String startAppDevid = "000000000";
    public static String startAppId = "000000000";
    public static String unityId = "0000000";
    public static String admobPublisherId = "pub-0000000000000000";
    /**
     * Privacy policy address handed to the consent form.
     */
    public static String gdprUrl = "https://sample-studio.example/privacy-policy";
    /**
     * Shows the StartApp splash on first launch.
     */
    public static boolean splashAds = true;
    /**
     * 2 asks for the StartApp return ad when the user leaves.
     */
    public static int exitAds = 2;
    /**
     * 1 unlocks in the reward callback; 2 marks finishWatch and unlocks in the fragment's onResume.
     */
    public static int rewardType = 1;
    /**
     * Every this-many unlocked taps go through an interstitial.
     */
    public static int numberOfClickForAds = 3;

    /**
     * Asks for a native ad and shows it in the row's container: its title, and in lists (style 2)
     * its description too. Without an ad the container stays empty.
     */
    public static void setupNativeAds(LinearLayout container, Activity activity, int style) {
        StartAppNativeAd nativeAd = new StartAppNativeAd(activity);
        nativeAd.loadAd(new StartAppAd.AdEventListener() {
            @Override
            public void onReceiveAd() {
                container.removeAllViews();
                for (StartAppNativeAd.NativeAdDetails ad : nativeAd.getNativeAds()) {
                    TextView title = new TextView(activity);
                    title.setText(ad.getTitle());
                    container.addView(title);
                    if (style == 2) {
                        TextView description = new TextView(activity);
                        description.setText(ad.getDescription());
                        container.addView(description);
                    }
                }
            }

            @Override
            public void onFailedToReceiveAd() {
            }
        });
    }
}
