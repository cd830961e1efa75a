/*
 * Each onDraw while spinning paints the arc, advances angle and requests another frame, so drawing
 * and animation form one loop. stopSpinning clears the flag and resets angle; the next onDraw then
 * returns without requesting a frame, which ends the loop.
 */
package com.valmerix.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning arc shown while something loads. spin() starts it and stopSpinning() stops it; the
 * view's visibility is left to the caller.
 */
public class ProgressWheel extends View {
    private static final int ARC_LENGTH = 270;
    private static final int DEGREES_PER_FRAME = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean spinning;
    private int angle;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFF1565C0);
    }

    public void spin() {
        spinning = true;
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        angle = 0;
        invalidate();
    }

    public boolean isSpinning() {
        return spinning;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!spinning) {
            return;
        }
        // The bounds are inset by half the stroke width so the arc's outer edge stays inside the
        // padding.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        // Canvas angles start at 3 o'clock, so -90 puts angle 0 at the top; the 270-degree arc
        // leaves a quarter gap.
        canvas.drawArc(bounds, angle - 90, ARC_LENGTH, false, paint);
        // At 8 degrees a frame, a full turn takes 45 frames.
        angle = (angle + DEGREES_PER_FRAME) % 360;
        postInvalidateOnAnimation();
    }
}
