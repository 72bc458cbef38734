/*
 * Overrides only dispatchTouchEvent, which sees every event before the pager's own handling. It
 * remembers where the finger went down and compares the total sideways and up-down travel on each
 * move. The normal ViewPager logic runs afterwards in every case.
 */
package com.iot.glb.widght;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager meant to sit inside scrolling parents (the banner in the home list header). Once a
 * gesture moves more sideways than up or down, it keeps its parents from taking the gesture, so a
 * diagonal swipe turns the page instead of scrolling the list.
 */
public class CustomViewPager extends ViewPager {

    private float downX;
    private float downY;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Travel is measured from the down point, not per move, so a drift of 30px across
                // and 20px down counts as sideways; the request passes up through all ancestors.
                if (Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the flag when the gesture ends lets the list scroll again on the next
                // touch.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
