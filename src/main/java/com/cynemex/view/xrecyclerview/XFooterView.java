/*
 * Footer row shown under the list that pairs a status text with the bar loading animation and
 * switches both by load state. It inflates its layout into itself and starts hidden. initView is
 * the only state that makes it visible; the other states change only the text and the animation.
 */
package com.cynemex.view.xrecyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynemex.base.R;

public class XFooterView extends LinearLayout implements IFooterListener {

    private LinearLoading mXLoadView;
    private TextView mTvFooter;

    public XFooterView(Context context) {
        this(context, null);
    }

    public XFooterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.x_footer_view, this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTvFooter = (TextView) findViewById(R.id.tv_footer);
        mXLoadView = (LinearLoading) findViewById(R.id.x_load_view);
        // Stays hidden until initView is called.
        setVisibility(GONE);
    }

    @Override
    public void hideView() {
        // Hides only the row; the text and the bars are left as they were.
        setVisibility(GONE);
    }

    @Override
    public void initView() {
        setVisibility(VISIBLE);
        mTvFooter.setText("上拉加载更多...");
        // hideLoading also sets the bars to GONE, and that is what lets a later loading() restart
        // the animation.
        mXLoadView.hideLoading();
    }

    @Override
    public void loading() {
        mTvFooter.setText("正在加载...");
        mXLoadView.showLoading();
    }

    @Override
    public void loadComplete() {
        mTvFooter.setText("加载完成");
        mXLoadView.hideLoading();
    }

    @Override
    public void loadFailed() {
        mTvFooter.setText("加载失败");
        mXLoadView.hideLoading();
    }
}
