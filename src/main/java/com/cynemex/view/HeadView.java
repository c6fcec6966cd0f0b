/*
 * Inflates a fixed three-view layout into itself and fills it once from the XML attributes in the
 * constructor. After that, callers can change the title and the left image's visibility, or reach
 * the right TextView directly. Text set through getRightTextView() does not touch its visibility,
 * so a right view hidden for empty XML text stays GONE until the caller shows it.
 */
package com.cynemex.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynemex.base.R;

/**
 * Title bar: back image on the left (finishes the activity), title in the middle, optional text on
 * the right. XML: app:head_title, app:head_right_text, app:head_left_visible.
 */
public class HeadView extends RelativeLayout {

    private ImageView mImgLeft;
    private TextView mTvTitle;
    private TextView mTvRight;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated straight into this RelativeLayout, so the three findViewById
        // lookups below only work after this call.
        LayoutInflater.from(context).inflate(R.layout.lib_head_view, this);
        mImgLeft = (ImageView) findViewById(R.id.img_head_left);
        mTvTitle = (TextView) findViewById(R.id.tx_head_title);
        mTvRight = (TextView) findViewById(R.id.tx_head_right);

        // attrs is null when the view is built from code; the reads below then fall back to a null
        // title, no right text and a visible back image.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HeadView);
        setTitle(ta.getString(R.styleable.HeadView_head_title));
        setRightText(ta.getString(R.styleable.HeadView_head_right_text));
        setLeftVisibility(ta.getBoolean(R.styleable.HeadView_head_left_visible, true));
        // The TypedArray is recycled only after all three values are read, since reading a
        // recycled array fails.
        ta.recycle();

        // The back image only finishes something when the view's context is itself an Activity;
        // under a wrapping context the click does nothing.
        mImgLeft.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setLeftVisibility(boolean visible) {
        mImgLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The right text is shown only while it is not empty.
     */
    private void setRightText(String text) {
        mTvRight.setText(text);
        mTvRight.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public TextView getRightTextView() {
        return mTvRight;
    }
}
