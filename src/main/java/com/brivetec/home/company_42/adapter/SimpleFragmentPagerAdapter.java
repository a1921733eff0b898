/*
 * Serves pages straight from the list given at construction: page n is fragments.get(n), and the
 * page count is the list size.
 */
package com.brivetec.home.company_42.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, one page each.
 */
public class SimpleFragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches the resumed
        // state; the other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
