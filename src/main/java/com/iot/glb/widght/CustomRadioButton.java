/*
 * A tab button that draws its normal RadioButton content and then, on top, a circular badge with
 * the unread count. setNeedUpdateCount stores the count and forces a redraw. onDraw asks getBadgeX
 * and getBadgeY for the badge centre, which subclasses override to place the badge elsewhere while
 * keeping the same drawing.
 */
package com.iot.glb.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.iot.glb.utils.DpPxConvertUtil;

/**
 * Bottom tab of MainActivity: a RadioButton with its icon on top and a red unread badge at the
 * icon's top-right corner while the count is above 0 (more than 99 shows "99+").
 */
public class CustomRadioButton extends RadioButton {

    private int needUpdateCount;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 8dp converted to pixels once in the constructor; it is protected so subclasses can offset
     * the badge by it.
     */
    protected final float badgeRadius;

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgeRadius = DpPxConvertUtil.dip2px(context, 8);
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DpPxConvertUtil.dip2px(context, 10));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** 设置角标上的未读数，0 时不显示 */
    public void setNeedUpdateCount(int count) {
        needUpdateCount = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (needUpdateCount <= 0) {
            return;
        }
        float cx = getBadgeX();
        float cy = getBadgeY();
        canvas.drawCircle(cx, cy, badgeRadius, badgePaint);
        String text = needUpdateCount > 99 ? "99+" : String.valueOf(needUpdateCount);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifting the baseline by minus half of ascent plus descent centres the glyphs on cy:
        // with an ascent of -28 and a descent of 8, the baseline sits 10px below the centre.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }

    /** The badge's centre x: the top icon's right edge. */
    protected float getBadgeX() {
        // The top drawable is centred horizontally and starts at the top padding.
        Drawable top = getCompoundDrawables()[1];
        float iconHalf = top != null ? top.getBounds().width() / 2f : 0;
        // For a view 200px wide with a 48px icon, the badge centre lands at x = 100 + 24 = 124.
        return getWidth() / 2f + iconHalf;
    }

    /** The badge's centre y: near the top icon's top. */
    protected float getBadgeY() {
        // With 10px of top padding and a 24px radius, the centre is at y = 22, so the circle
        // overlaps the icon's top edge.
        return getPaddingTop() + badgeRadius / 2;
    }
}
