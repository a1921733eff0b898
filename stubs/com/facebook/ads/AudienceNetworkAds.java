/*
 * Stand-in for the Audience Network ad SDK, which no registry serves here. The ad network is not
 * rebuilt: starting it does nothing.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
