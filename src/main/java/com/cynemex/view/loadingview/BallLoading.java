/*
 * Draws a ring of eight white dots of falling size around the view's centre. Each frame rotates
 * the canvas 45 degrees further and schedules the next frame 50 ms later, so the ring keeps
 * spinning while it is drawn.
 */
package com.cynemex.view.loadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

public class BallLoading extends View {

    private int mHeight;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mRadius;

    private int mWidth;
    private double mAngle = 0;

    public BallLoading(Context context) {
        this(context, null);
    }

    public BallLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallLoading(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // These fields hold the centre, not the size; for example, a 200 px wide view gives centre
        // x 100 and ring radius 20.
        mWidth = w / 2;
        mHeight = h / 2;
        mRadius = w / 10;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The angle climbs by 45 up to 405, and the following frame subtracts 360, bringing it
        // back to 45.
        if (mAngle > 360) {
            mAngle -= 360;
        } else {
            mAngle += 45;
        }

        canvas.translate(mWidth, mHeight);
        canvas.rotate((float) mAngle);

        //动画效果
        for (int i = 0; i < 8; i++) {
            // Dots sit every PI/4 around the centre, and their radius drops from 24 px at i = 0 to
            // 10 px at i = 7.
            PointF pointF = circleAt(mRadius, i * Math.PI / 4);
            canvas.drawCircle(pointF.x, pointF.y, (24 - i * 2), mPaint);
        }
        // Posting another redraw from onDraw is what keeps the animation running.
        postInvalidateDelayed(50);
    }

    public void show(boolean show) {
        if (show) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * 获取x,y点
     */
    private PointF circleAt(float location, double angle) {
        // Sine gives x and cosine gives y, so angle 0 maps to (0, location), directly below the
        // centre.
        float x = (float) (location * Math.sin(angle));
        float y = (float) (location * Math.cos(angle));
        return new PointF(x, y);
    }

}
