package com.iot.glb.utils;

import android.content.Context;

/**
 * Converts dp to pixels for the screen density, rounding to the nearest pixel.
 */
public class DpPxConvertUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The same as dip2px.
     */
    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }
}
