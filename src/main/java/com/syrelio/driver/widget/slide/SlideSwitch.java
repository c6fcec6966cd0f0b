package com.syrelio.driver.widget.slide;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelio.driver.R;

/**
 * Segmented switch: one equal-width segment per entry of the ss_texts string array, the selected
 * one filled with ss_selectedColor, the others grey. It starts on position 0. A tap on a segment
 * selects it and reports its position (the shown one too: the caller's value may differ from what
 * it shows); setPosition selects without reporting.
 */
public class SlideSwitch extends LinearLayout {

    private final int mSelectedColor;
    private final int mNormalColor;
    private final int mTextColor;
    private int mPosition;
    private OnChangeListener mListener;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlideSwitch, defStyle, 0);
        CharSequence[] texts = a.getTextArray(R.styleable.SlideSwitch_ss_texts);
        mSelectedColor = a.getColor(R.styleable.SlideSwitch_ss_selectedColor,
                getResources().getColor(R.color.widget_slide_selected));
        a.recycle();
        mNormalColor = getResources().getColor(R.color.widget_slide_normal);
        mTextColor = getResources().getColor(R.color.widget_slide_text);

        if (texts != null) {
            for (int i = 0; i < texts.length; i++) {
                final int position = i;
                TextView segment = new TextView(context);
                segment.setText(texts[i]);
                segment.setGravity(Gravity.CENTER);
                segment.setOnClickListener(v -> {
                    setPosition(position);
                    if (mListener != null) {
                        mListener.onChange(position);
                    }
                });
                addView(segment, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }
        setPosition(mPosition);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        mListener = listener;
    }

    public void setPosition(int position) {
        mPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView segment = (TextView) getChildAt(i);
            boolean selected = i == position;
            segment.setBackgroundColor(selected ? mSelectedColor : mNormalColor);
            segment.setTextColor(selected ? 0xFFFFFFFF : mTextColor);
        }
    }

    public interface OnChangeListener {
        void onChange(int position);
    }
}
