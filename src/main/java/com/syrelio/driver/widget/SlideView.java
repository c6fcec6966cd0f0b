/*
 * Slide-to-confirm bar: the user drags a foreground layer to the right, and if it is released far
 * enough it stays slid out and SlideListener.onSlideOver fires. The label text and size come from
 * android:text and android:textSize. onTouch drives move while dragging and up on release, both
 * setting the foreground's translationX; resetView puts the layer back at 0 for the next use.
 */
package com.syrelio.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelio.driver.R;

public class SlideView extends LinearLayout implements View.OnTouchListener{
	private TextView mTvContent;
	private float mDownX = 0;
	private SlideListener mSlideListener;
	private String mContent;
	private FrameLayout mForeground;
	private float         mTextSize;//字体大小
	private static final int[]    mAttr= new int[] {
   	 android.R.attr.text,    //0
   	 android.R.attr.textSize //1
    };
	
	public SlideView(Context context) {
		this(context, null);
	}

	public SlideView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public SlideView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray ta = context.obtainStyledAttributes(attrs, mAttr);
		mContent 		= ta.getString(0);
		mTextSize 		= ta.getDimension(1, 0);
		ta.recycle();
		initView(context);
	}

	private void initView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.view_slide, this, false);
		addView(view);
		mForeground = (FrameLayout) view.findViewById(R.id.foreground);
		mTvContent 	= (TextView) view.findViewById(R.id.tv_content);
		if(!TextUtils.isEmpty(mContent)){
			mTvContent.setText(mContent);
		}
		if(mTextSize>0){
			// getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid
			// scaling it twice.
			mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
		}
		mForeground.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		// A drag starts only inside the foreground background's bounds, so the foreground needs a
		// background drawable; returning false lets the rest of an outside gesture go elsewhere.
		case MotionEvent.ACTION_DOWN:// 手指按下时才滑动
			//判断是否在有效的背景范围内
			if (mForeground.getBackground().getBounds().contains((int) event.getX(), (int) event.getY())) {
				// Stops a scrolling parent from taking over the horizontal drag.
				getParent().requestDisallowInterceptTouchEvent(true);
				// Raw screen X is used because the view's local X shifts as its translation
				// changes.
				mDownX = event.getRawX();
			} else {
				return false;
			}
			break;
		case MotionEvent.ACTION_UP: {
			getParent().requestDisallowInterceptTouchEvent(false);
			float upOffset = event.getRawX() - mDownX;
			up(upOffset);
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			getParent().requestDisallowInterceptTouchEvent(true);
			float offset = event.getRawX() - mDownX;
			move(offset);
			break;
		}
		}
		return true;
	}

	/**
	 * 这里是判断滑动多少，来决定执行滑出还是滑回原位的动作
	 * @param offset 滑动的距离
	 */
	private void up(float offset) {
		// Example: width 400 gives a threshold of 280, so a release 300 px right slides fully out
		// and calls back, while 250 snaps back to 0.
		if (offset >= getWidth() * 0.7) {
			mForeground.setTranslationX(getWidth());
			if (mSlideListener != null) {
				mSlideListener.onSlideOver();
			}
		} else {
			mForeground.setTranslationX(0);
		}
	}
	/**
	 * 滑动的时候改变前景的平移值
	 * @param offset 滑动的距离
	 */
	private void move(float offset) {
		// Keeps the layer from going left of its start; with left at 0, any leftward drag clamps
		// to 0.
		if ((mForeground.getLeft() + offset) >= 0) {
			mForeground.setTranslationX(offset);
		} else {
			//滑动结果不允许小于0
			mForeground.setTranslationX(0);
		}
	}

	/**
	 * 设置滑动完成后的回调
	 * @param slideListener 回调
	 */
    public void setOnSlideListener(SlideListener slideListener) {
    	mSlideListener = slideListener;
	}
    
    public void setContent(String content){
    	requestLayout();
    	mContent = content;
    	mTvContent.setText(content);
    }
    
    public void resetView(){
    	requestLayout();
    	mForeground.setTranslationX(0);
    }

    public interface SlideListener {
		void onSlideOver();
	}
}
