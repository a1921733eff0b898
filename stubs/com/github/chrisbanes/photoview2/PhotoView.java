/*
 * Stand-in for the PhotoView widget library, which no registry serves here: a plain ImageView
 * without pinch zoom.
 */
package com.github.chrisbanes.photoview2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
