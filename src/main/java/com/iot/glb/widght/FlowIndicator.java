/*
 * Draws all the dots in onDraw from two numbers, count and seletion. Each setter stores its value
 * and asks for a redraw; nothing else is kept.
 */
package com.iot.glb.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.iot.glb.utils.DpPxConvertUtil;

/**
 * Row of page dots for the banner, centred in the view. The selected dot is white, the others
 * half-transparent; a selection outside 0..count-1 highlights no dot.
 */
public class FlowIndicator extends View {

    private int count;
    private int seletion;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float space;

    public FlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = DpPxConvertUtil.dip2px(context, 3);
        space = DpPxConvertUtil.dip2px(context, 8);
    }

    /** 设置圆点个数 */
    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    /** 设置选中的圆点 */
    public void setSeletion(int seletion) {
        this.seletion = seletion;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero or negative count draws nothing.
        if (count <= 0) {
            return;
        }
        float step = radius * 2 + space;
        // The last dot has no gap after it. With a 6px radius, a 16px gap and 3 dots: step = 28,
        // row = 84 - 16 = 68, and in a 200px view the first centre is at 66 + 6 = 72, then 100 and
        // 128.
        float rowWidth = step * count - space;
        float x = (getWidth() - rowWidth) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == seletion ? Color.WHITE : 0x88FFFFFF);
            canvas.drawCircle(x + i * step, y, radius, paint);
        }
    }
}
