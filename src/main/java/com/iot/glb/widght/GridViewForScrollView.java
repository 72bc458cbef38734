/*
 * Only onMeasure is changed: the height is measured against a huge upper bound instead of what the
 * parent offers, and the width is passed through unchanged.
 */
package com.iot.glb.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that is as tall as all its rows, for use inside a ScrollView or a list header where it
 * must not scroll by itself.
 */
public class GridViewForScrollView extends GridView {

    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a MeasureSpec can hold, so every row gets measured.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Under AT_MOST the GridView adds up the heights of all its rows, whereas an UNSPECIFIED
        // height from a scrolling parent would leave it one row tall.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
