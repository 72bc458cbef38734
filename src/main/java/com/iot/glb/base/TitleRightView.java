/*
 * A TextView subclass adds only setImageResource, which places a drawable beside the text, so the
 * same title-bar view can show text, an icon, or both. The three constructors pass straight
 * through to TextView, and the two-argument one is used when a layout inflates the view.
 */
package com.iot.glb.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The right-hand button of the title bar (id right_text of all_ui_base_titlebar): a TextView that
 * can also show an icon instead of text, because title fragments use it either way
 * (setText("查询") or setImageResource(filter icon)).
 */
public class TitleRightView extends TextView {

    public TitleRightView(Context context) {
        super(context);
    }

    public TitleRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleRightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows the drawable resId (for example a selector) to the left of the text; 0 removes it.
     */
    public void setImageResource(int resId) {
        // Intrinsic bounds size the drawable at its own width and height. The top, right and
        // bottom drawables are cleared on every call. Any text set earlier stays, so an icon-only
        // button also needs empty text.
        setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }
}
