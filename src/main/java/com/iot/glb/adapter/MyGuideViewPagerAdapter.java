/*
 * Pages a ViewPager through ready-made views. instantiateItem adds the view at a position to the
 * pager and returns it as the page key, isViewFromObject matches by identity, and destroyItem
 * removes the view again.
 */
package com.iot.glb.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The guide screen's pages: the given views, shown in list order.
 */
public class MyGuideViewPagerAdapter extends PagerAdapter {
    private List<View> pageViews;

    public MyGuideViewPagerAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pageViews.get(position);
        // A view may have only one parent, so destroyItem must remove it before the pager builds
        // the same position again.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
