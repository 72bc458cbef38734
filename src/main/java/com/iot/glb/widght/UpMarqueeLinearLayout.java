/*
 * Each startMarquee call gives every current child its own 500 ms slide from below into place.
 * Nothing is kept between calls, so a call made during a slide restarts every child's animation.
 */
package com.iot.glb.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * Row whose content slides up into view from its bottom edge each time startMarquee is called,
 * after the caller has put the next text in.
 */
public class UpMarqueeLinearLayout extends LinearLayout {

    /**
     * Slide time in ms, shared by all children.
     */
    private static final long DURATION = 500;

    public UpMarqueeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 新内容从下往上滚入 */
    public void startMarquee() {
        for (int i = 0; i < getChildCount(); i++) {
            // From one parent height below to the resting place; the row clips what is outside.
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f);
            animation.setDuration(DURATION);
            // Children are animated separately but start together, so they move as one block.
            getChildAt(i).startAnimation(animation);
        }
    }
}
