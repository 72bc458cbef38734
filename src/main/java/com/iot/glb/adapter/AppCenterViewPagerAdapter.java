/*
 * Pages a ViewPager through a list of fragments: setFragments swaps the list, and the pager reads
 * its size and indexes into it by position.
 */
package com.iot.glb.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager, one fragment each, in the order of the list given to setFragments.
 */
public class AppCenterViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<Fragment>();

    public AppCenterViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Stores the list as is; null means no pages.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a position it holds no fragment for yet, so
        // pages it has already created are not taken from a newly set list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
