/*
 * Stand-in for the StartApp SDK's native ad loader, which no registry serves here. The ad network
 * is not rebuilt: no native ad ever comes.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class StartAppNativeAd {
    public interface NativeAdDetails {
        String getTitle();

        String getDescription();
    }

    private final List<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    /**
     * No fill: reports at once that no ad came.
     */
    public void loadAd(StartAppAd.AdEventListener listener) {
        listener.onFailedToReceiveAd();
    }

    public List<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
