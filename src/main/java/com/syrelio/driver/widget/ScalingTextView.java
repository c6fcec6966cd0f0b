/*
 * Collapsible section made of an inflated layout with a title, a content text and an arrow row.
 * close() hides the content and sets the arrow to 0 degrees, open() shows every line and turns the
 * arrow 180 degrees, and both record the result in state. A tap on the arrow row only forwards to
 * the listener given to setOnClickListener, so the owner decides when to call open() or close().
 */
package com.syrelio.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrelio.driver.R;

public class ScalingTextView extends RelativeLayout implements View.OnClickListener {

	private final int DEFAULT_LINE = 0;
	private final int SHOW_CONTENT_NONE_STATE = 0;
	private final int SHRINK_UP_STATE = 1; // 收起状态
	private final int SPREAD_STATE = 2; // 展开状态
	private int state = SHRINK_UP_STATE; // 当前状态
	private TextView tv_title;
	private TextView tv_content;
	private ImageView iv_arrow;
	private LinearLayout ll_arrow;
	private OnClickListener listener;

	public ScalingTextView(Context context) {
		this(context, null);
	}

	public ScalingTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ScalingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		// Inflated without a parent and then added with addView, so it gets this layout's default
		// layout params.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_scaling_text_view, null);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_content = (TextView) view.findViewById(R.id.tv_content);
		tv_content.setMaxLines(DEFAULT_LINE);
		tv_content.requestLayout();
		iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);
		ll_arrow = (LinearLayout) view.findViewById(R.id.ll_arrow);
		ll_arrow.setOnClickListener(this);
		this.addView(view);
		close();
	}

	public void setTitle(String title) {
		tv_title.setText(title);
	}

	public void setContent(String content) {
		tv_content.setText(content);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_arrow:
			if (state == SHRINK_UP_STATE) {
			} else if (state == SPREAD_STATE) {
			}
			if (listener != null) {
				listener.onClick();
			}
			break;
		default:
			break;
		}
	}

	public void close() {
		tv_content.setVisibility(GONE);
		tv_content.setMaxLines(DEFAULT_LINE);
		tv_content.requestLayout();
		iv_arrow.setRotation(0);
		state = SHRINK_UP_STATE;
	}

	public void open() {
		tv_content.setVisibility(VISIBLE);
		// Integer.MAX_VALUE lifts the line limit that close() set to DEFAULT_LINE.
		tv_content.setMaxLines(Integer.MAX_VALUE);
		tv_content.requestLayout();
		iv_arrow.setRotation(180);

		state = SPREAD_STATE;
	}

	/**
	 * Takes the nested OnClickListener, so this overloads View's setOnClickListener rather than
	 * overriding it; only arrow-row taps reach this listener.
	 */
	public void setOnClickListener(OnClickListener l) {
		this.listener = l;
	}

	public interface OnClickListener {
		void onClick();
	}

}
