/*
 * Stand-in for the Unity ad SDK, which no registry serves here. The ad network is not rebuilt:
 * starting it does nothing, and no ad ever reports a state or an error.
 */
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public enum FinishState { }

    public enum UnityAdsError { }

    public static void initialize(Activity activity, String gameId, boolean testMode, boolean enablePerPlacementLoad) {
    }
}
