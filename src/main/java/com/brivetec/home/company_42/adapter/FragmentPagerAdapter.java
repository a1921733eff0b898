/*
 * Narrows SimpleFragmentPagerAdapter to Menu2PhotoFragment pages, one page per fragment; paging
 * and counting stay in the superclass.
 */
package com.brivetec.home.company_42.adapter;

import androidx.fragment.app.FragmentManager;

import com.brivetec.home.company_42.fragment.Menu2PhotoFragment;

import java.util.List;

/**
 * The photo pager's pages; SimpleFragmentPagerAdapter serves them.
 */
public class FragmentPagerAdapter extends SimpleFragmentPagerAdapter {
    public FragmentPagerAdapter(FragmentManager fm, List<Menu2PhotoFragment> fragments) {
        super(fm, fragments);
    }
}
