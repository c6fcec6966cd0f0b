/*
 * Draws five rounded bars in a row and, while loading is shown, pulses their heights in a
 * staggered wave. showLoading starts one endless animator per bar, each writing its bar's factor
 * into scaleFloats and asking for a redraw, and onDraw reads those factors. hideLoading stops the
 * animators and hides the view, which lets the next showLoading start them again.
 */
package com.cynemex.view.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class LinearLoading extends View {

    private static final float SCALE = 1.0f;
    /**
     * Start delays in milliseconds, one per bar; the 100 ms steps make the bars move one after
     * another.
     */
    private int[] delays = new int[]{100, 200, 300, 400, 500};
    /**
     * Vertical scale of each bar, indexed like delays; 1 is full height.
     */
    private float[] scaleFloats = new float[]{SCALE, SCALE, SCALE, SCALE, SCALE};
    private ArrayList<ValueAnimator> animators = new ArrayList<>();
    private Paint mPaint = new Paint();

    public LinearLoading(Context context) {
        this(context, null);
    }

    public LinearLoading(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearLoading(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#6B7886"));
        mPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Splits the width into 11 slots using integer division: a width of 110 gives 10, so bar
        // centres fall at 15, 35, 55, 75 and 95 with an empty slot between bars.
        float translateX = getWidth() / 11;
        float translateY = getHeight() / 2;

        for (int i = 0; i < 5; i++) {
            canvas.save();
            canvas.translate((i * 2 + 2) * translateX - translateX / 2, translateY);
            // Scaling after the translate shrinks each bar about its vertical centre; unscaled, a
            // bar covers 80% of the height.
            canvas.scale(1, scaleFloats[i]);
            //根据预设值绘制矩形
            RectF rectF = new RectF(-translateX / 2, -getHeight() / 2.5f, translateX / 2, getHeight() / 2.5f);
            canvas.drawRoundRect(rectF, 5, 5, mPaint);
            canvas.restore();
        }
    }

    public void showLoading() {
        // Animators are only created while the view is not VISIBLE, so repeated calls do not add
        // duplicates.
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
            for (int i = 0; i < 5; i++) {
                final int index = i;
                ValueAnimator scale = ValueAnimator.ofFloat(1, 0.4f, 1);
                scale.setDuration(1000);
                scale.setRepeatCount(ValueAnimator.INFINITE);
                scale.setStartDelay(delays[i]);
                scale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        scaleFloats[index] = (float) animation.getAnimatedValue();
                        postInvalidate();
                    }
                });
                scale.start();
                animators.add(scale);
            }
        }
    }

    public void hideLoading() {
        for (ValueAnimator animator : animators) {
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        animators.clear();
        setVisibility(View.GONE);
    }

}
