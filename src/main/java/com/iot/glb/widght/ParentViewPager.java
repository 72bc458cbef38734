/*
 * Keeps the ViewPager's paging and adapter intact and only cuts its touch handling, so code that
 * switches pages programmatically works as before.
 */
package com.iot.glb.widght;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * MainActivity's page container. Swiping is off: pages change only through the bottom tabs
 * (setCurrentItem), so the "mine" page cannot be reached by a swipe without logging in, and the
 * pages' own horizontal views (the banner) get every touch.
 */
public class ParentViewPager extends ViewPager {

    public ParentViewPager(Context context) {
        super(context);
    }

    public ParentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because it never intercepts, the pager never takes over a child's sideways drag.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Declining the gesture here means no drag ever starts, even on areas with no touchable
        // child.
        return false;
    }
}
