/*
 * Stand-in for Google's mobile ads SDK, which no registry serves here. The ad network is not
 * rebuilt: starting it does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
