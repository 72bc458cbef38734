/*
 * Reuses the parent's badge drawing and only moves the badge centre next to the text, which is
 * measured with the button's own text paint.
 */
package com.iot.glb.widght;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Text-only tab of MyNoticeActivityNew: a RadioButton with a red unread badge just right of its
 * centred text while the count is above 0 (more than 99 shows "99+").
 */
public class CustomRadioButtonNew extends CustomRadioButton {

    public CustomRadioButtonNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getBadgeX() {
        // Up and to the right of the centred label.
        float labelWidth = getPaint().measureText(getText().toString());
        // For a 300px-wide tab with a 100px label, the text ends at x = 200; placing the centre
        // one radius further puts the circle's left edge at the end of the text.
        return (getWidth() + labelWidth) / 2 + badgeRadius;
    }

    @Override
    protected float getBadgeY() {
        return getHeight() / 2f - getTextSize() / 2;
    }
}
