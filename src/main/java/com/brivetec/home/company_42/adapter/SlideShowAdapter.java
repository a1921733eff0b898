/*
 * Narrows SimpleFragmentPagerAdapter to FragmentSlideShow pages; the superclass serves page n as
 * the n-th list entry and counts the list.
 */
package com.brivetec.home.company_42.adapter;

import androidx.fragment.app.FragmentManager;

import com.brivetec.home.company_42.fragment.FragmentSlideShow;

import java.util.List;

/**
 * The slideshow's pages; SimpleFragmentPagerAdapter serves them.
 */
public class SlideShowAdapter extends SimpleFragmentPagerAdapter {
    public SlideShowAdapter(FragmentManager fm, List<FragmentSlideShow> fragments) {
        super(fm, fragments);
    }
}
