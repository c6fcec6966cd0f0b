/*
 * One page of the guide pager that loads an image resource into a full-size ImageView and shows a
 * start button only when asked. newInstance stores both values in the arguments bundle,
 * onCreateView binds the views and then reads those values back, and a tap on the button is passed
 * to the hosting GuideActivity.
 */
package com.syrelio.driver.module.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.GlideUtils;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;

/**
 * 导航项fragment
 */
public class GuideItemFragment extends BaseFragment {
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.tv_start)
    TextView mTvStart;

    /**
     * @param imageRes 导航图片
     * @param showSkip 是否要显示跳过
     */
    public static GuideItemFragment newInstance(int imageRes, boolean showSkip) {
        // Values go through setArguments rather than fields so they survive when the system
        // recreates the fragment.
        GuideItemFragment fragment = new GuideItemFragment();
        Bundle args = new Bundle();
        args.putInt("imageRes", imageRes);
        args.putBoolean("showSkip", showSkip);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_guide_item, container, false);
        // Binding has to come before the image load and the visibility change, which both use the
        // bound views.
        ButterKnife.bind(this, mView);
        Bundle args = getArguments();
        int imageRes = args.getInt("imageRes", 0);
        GlideUtils.getInstance().with(getContext()).load(imageRes).into(mIvBg);
        // If the key is missing, the default false keeps the start button hidden.
        boolean showSkip = args.getBoolean("showSkip", false);
        mTvStart.setVisibility(showSkip ? View.VISIBLE : View.GONE);
        return mView;
    }

    @OnClick(R.id.tv_start)
    public void onClick() {
        // With any host other than GuideActivity, the tap does nothing.
        if (getContext() instanceof GuideActivity) {
            ((GuideActivity) getContext()).start();
        }
    }
}
