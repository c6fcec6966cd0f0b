/*
 * Shows three dots in a row and highlights one of them in turn, stepping once per second because
 * onDraw schedules its own next redraw. show resets a tick counter to 0 and makes the view
 * transparent. The first draw only waits one second, and the second draw makes the view opaque, so
 * the dots appear after a delay. hide sets the counter to -1, which stops the loop. Colours, dot
 * radius and gap come from XML attributes, with a default style as fallback.
 */
package com.cynemex.view.loadingview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.cynemex.base.R;

/**
 * 自定义加载动画控件
 */

public class LoadingView extends View
{
    /**
     * -1 means stopped, 0 means waiting out the first delay, and higher values pick the
     * highlighted dot.
     */
    private int mTickCount;

    private int mLightSpotColor = 0xff00aaff;

    private int mSpotColor = 0xff666666;

    private float mRadius = 2.0f;

    private float mPadding = 1.0f;

    private Paint mPaint;


    public LoadingView(Context context)
    {
        this(context, null);
    }


    public LoadingView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }


    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoadingView, 0, R.style.LoadingViewDefStyle);
        mLightSpotColor = ta.getColor(R.styleable.LoadingView_light_spot_color, mLightSpotColor);
        mSpotColor = ta.getColor(R.styleable.LoadingView_spot_color, mSpotColor);
        mRadius = ta.getDimension(R.styleable.LoadingView_spot_radius, mRadius);
        mPadding = ta.getDimension(R.styleable.LoadingView_spot_padding, mPadding);
        ta.recycle();

        initView(context);
    }


    private void initView(Context context)
    {
        mPaint = new Paint();
        setClickable(true);
    }


    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Returning without posting a redraw is what ends the animation loop.
        if (mTickCount < 0) return;

        if (mTickCount < 2)
        {
            if (mTickCount == 0)
            {
                mTickCount++;
                postInvalidateDelayed(1000);
                return;
            } else
            {
                setAlpha(1f);
            }
        }

        // 进度点颜色
        int lightSpotIndex = mTickCount % 3 - 1;
        for (int i = -1; i <= 1; i++)
        {
            mPaint.setColor(i == lightSpotIndex ? mLightSpotColor : mSpotColor);
            // Neighbouring centres are one padding plus one diameter apart.
            float centerX = getWidth() / 2 + i * (mPadding + mRadius * 2.0f);
            canvas.drawCircle(centerX, getHeight() / 2, mRadius, mPaint);
        }

        mTickCount++;
        postInvalidateDelayed(1000);
    }


    public void show(boolean fullScreen)
    {
        mTickCount = 0;
        setAlpha(0f);
        postInvalidate();
        setVisibility(VISIBLE);

        // The cast requires FrameLayout params; when not full screen, the view sits below a top
        // margin of header height.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        if (fullScreen)
            lp.topMargin = 0;
        else
            lp.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.head_height);
    }


    public void hide()
    {
        mTickCount = -1;
        setVisibility(GONE);
    }
}
