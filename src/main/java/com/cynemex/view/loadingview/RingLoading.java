/*
 * Draws a ring as a single 360° arc whose sweep-gradient stroke fades around the circle, and spins
 * it by rotating the canvas a little on every draw. Size changes set the stroke width and the arc
 * rectangle. Colour changes and size changes both rebuild the gradient shader on the shared paint.
 */
package com.cynemex.view.loadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning ring whose stroke fades from the start colour to the end colour around the circle.
 */
public class RingLoading extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mStartColor = 0xFF27B5FD;
    /**
     * Same RGB as the start colour with alpha 0, so the tail of the ring fades to transparent.
     */
    private int mEndColor = 0x0027B5FD;
    private float mAngle = 0;

    public RingLoading(Context context) {
        this(context, null);
    }

    public RingLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setRingColor(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
        updateShader();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stroke is a tenth of the smaller side; the ring sits inside the view.
        float stroke = Math.min(w, h) / 10f;
        mPaint.setStrokeWidth(stroke);
        float size = Math.min(w, h) - stroke;
        // The rectangle is inset by half the stroke so the stroke stays inside the view; e.g.
        // w=200, h=100 gives stroke 10, size 90 and rect (55, 5, 145, 95), whose outer edge
        // reaches 0 and 100.
        mRect.set((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2);
        updateShader();
    }

    private void updateShader() {
        // The gradient is centred on the view centre, and with null positions it runs evenly from
        // end colour to start colour around the circle. Before layout the width is 0, so the
        // centre sits at (0, 0) until onSizeChanged rebuilds it.
        mPaint.setShader(new SweepGradient(getWidth() / 2f, getHeight() / 2f,
                new int[]{mEndColor, mStartColor}, null));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Rotating the canvas about the centre turns the arc and its gradient together, which is
        // what makes the fade appear to spin.
        canvas.rotate(mAngle, getWidth() / 2f, getHeight() / 2f);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        canvas.restore();
        // Turns 10 degrees every 16 ms while shown.
        if (getVisibility() == VISIBLE) {
            mAngle = (mAngle + 10) % 360;
            // At 10° a step a turn takes 36 frames, about 576 ms when frames arrive on time; once
            // the view is not VISIBLE during a draw, no further frame is scheduled.
            postInvalidateDelayed(16);
        }
    }
}
