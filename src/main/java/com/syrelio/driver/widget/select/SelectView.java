package com.syrelio.driver.widget.select;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelio.driver.R;

/**
 * A selectable row: shows the chosen text (or the sv_hint when none) and, while a text is set, a
 * delete button. Tapping the row reports onClick, tapping delete reports onDelete; the owner
 * changes the text through setText.
 */
public class SelectView extends LinearLayout {

    private final TextView mTvText;
    private final View mViewDelete;
    private ActionListener mListener;

    public SelectView(Context context) {
        this(context, null);
    }

    public SelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.widget_select_view, this, true);
        mTvText = (TextView) findViewById(R.id.tv_select_text);
        mViewDelete = findViewById(R.id.tv_select_delete);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelectView, defStyle, 0);
        mTvText.setHint(a.getString(R.styleable.SelectView_sv_hint));
        a.recycle();

        setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(this);
            }
        });
        mViewDelete.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onDelete(this);
            }
        });
        setText(null);
    }

    public void setOnActionListener(ActionListener listener) {
        mListener = listener;
    }

    /**
     * An empty or null text shows the hint and hides the delete button.
     */
    public void setText(String text) {
        mTvText.setText(text);
        mViewDelete.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public interface ActionListener {
        void onClick(SelectView view);

        void onDelete(SelectView view);
    }
}
