/*
 * An image view that works as a checkbox by keeping its checked state in the view's selected
 * state, so a drawable that reacts to selection can show it. It registers itself as its own click
 * listener and toggles on each click before passing the click to the caller's listener.
 */
package com.cynemex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.cynemex.base.R;

public class ExCheckBox extends ImageView implements View.OnClickListener {

    private View.OnClickListener mOnClickListener;

    public ExCheckBox(Context context) {
        this(context, null);
    }

    public ExCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reads the optional checked XML attribute, which defaults to unchecked, then recycles the
        // array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExCheckBox);
        boolean checked = typedArray.getBoolean(R.styleable.ExCheckBox_checked, false);
        setSelected(checked);
        typedArray.recycle();

        // The superclass setter is called directly because the override below only stores the
        // caller's listener.
        super.setOnClickListener(this);
    }

    private void changeChecked() {
        setSelected(!isSelected());
    }

    public boolean isChecked() {
        return isSelected();
    }

    @Override
    public void onClick(View v) {
        changeChecked();
        // The state is toggled before this runs, so isChecked already returns the new value inside
        // the caller's listener.
        if (mOnClickListener != null) {
            mOnClickListener.onClick(v);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mOnClickListener = l;
    }

}
