/*
 * A plain LinearLayout with no behaviour of its own; its only constructor is the two-argument one
 * the layout inflater calls.
 */
package com.iot.glb.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Content wrapper of the loan detail pages (inside their ScrollView). The pages only look it up;
 * none of them listens for its size, so it lays out as a plain LinearLayout.
 */
public class ResizeLayout extends LinearLayout {

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
