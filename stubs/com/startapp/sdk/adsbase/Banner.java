/*
 * Stand-in for the StartApp SDK's banner view, which no registry serves here. The ad network is
 * not rebuilt: the banner stays empty.
 */
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    public Banner(Activity activity) {
        super(activity);
    }
}
