package com.brivetec.home.company_42.components;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller for the slideshow's ViewPager: every page change takes the same, slower time.
 */
public class ViewPagerScroller extends Scroller {
    private static final int SCROLL_DURATION = 800;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
    }
}
