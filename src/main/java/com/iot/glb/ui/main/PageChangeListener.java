/*
 * Keeps HomeActivity's banner position and indicator in step with the pager, and wraps the padded
 * page list round at both ends.
 */
package com.iot.glb.ui.main;

import android.support.v4.view.ViewPager;

/**
 * Banner pages of HomeActivity. The page list has a pad at each end (page 0 repeats the last real
 * page, page lastImageIndex + 1 repeats the first), so when the pager settles on a pad it jumps,
 * without animation, to the real page the pad repeats. The indicator follows every selection.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeActivity activity;

    PageChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        activity.moveIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The jump waits until scrolling is idle, so a swipe onto a pad finishes first. With real
        // pages 1 to 3 (lastImageIndex 3), settling on page 0 goes to page 3 and settling on page
        // 4 goes to initialPage. The jump fires onPageSelected, so currentPosition and the
        // indicator follow.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (activity.currentPosition == 0) {
                activity.autoViewPager.setCurrentItem(activity.lastImageIndex, false);
            } else if (activity.currentPosition == activity.lastImageIndex + 1) {
                activity.autoViewPager.setCurrentItem(activity.initialPage, false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
