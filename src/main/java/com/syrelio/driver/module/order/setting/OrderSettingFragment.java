/*
 * Builds the order-taking settings screen and forwards every user action to the injected
 * presenter, which answers through the View methods. Dagger injection in onAttach precedes
 * onCreateView, where views are bound, the presenter is created and listeners are attached. The
 * reminder switch turns a position into a type code, the start and end selectors report taps and
 * deletions, and the complete button asks for a save. The presenter subscribes while resumed and
 * is destroyed with the view. On a successful save the fragment speaks a confirmation and closes
 * its activity.
 */
package com.syrelio.driver.module.order.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.amap.navi.TTSController;
import com.syrelio.driver.module.order.setting.dagger.DaggerOrderSettingComponent;
import com.syrelio.driver.module.order.setting.dagger.OrderSettingModule;
import com.syrelio.driver.widget.select.SelectView;
import com.syrelio.driver.widget.slide.SlideSwitch;

import javax.inject.Inject;

public class OrderSettingFragment extends BaseFragment implements OrderSettingContract.View, SelectView.ActionListener {

    /**
     * Set by injection in onAttach, which runs before onCreateView uses it.
     */
    @Inject
    OrderSettingPresenter mPresenter;
    @BindView(R.id.ss_type)
    SlideSwitch mSsType;
    @BindView(R.id.ss_config)
    SlideSwitch mSsConfig;
    @BindView(R.id.ss_config2)
    SlideSwitch mSsConfig2;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.layout_tag)
    LinearLayout mLayoutTag;
    @BindView(R.id.sv_address)
    SelectView mSvAddress;
    @BindView(R.id.sv_start)
    SelectView mSvStart;
    @BindView(R.id.sv_end)
    SelectView mSvEnd;

    protected TTSController mTtsManager;

    public static OrderSettingFragment newInstance(){ return new OrderSettingFragment();}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_order_setting, container, false);
        ButterKnife.bind(this, mView);

        // Called after ButterKnife.bind, so any view callback the presenter makes here finds the
        // bound fields set.
        mPresenter.onCreate();

        mSsConfig.setVisibility(View.VISIBLE);
        mSsConfig2.setVisibility(View.GONE);
        // Position 0 maps to type 2 and position 1 to type 3, and any other position keeps the
        // default 1. For example, choosing the first option sends selectRemindType(2).
        mSsConfig.setOnChangeListener(position -> {
            int type = 1;
            switch (position) {
                case 0:
                    type = 2;
                    break;
                case 1:
                    type = 3;
                    break;
                default:
                    break;
            }
            mPresenter.selectRemindType(type);
        });

        // Both selectors report to this fragment, which tells them apart by view id in onClick and
        // onDelete.
        mSvStart.setOnActionListener(this);
        mSvEnd.setOnActionListener(this);

        // Shared speech instance used by saveRemindTypeSuccess to announce the result.
        mTtsManager = TTSController.getInstance(getContext());
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerOrderSettingComponent.builder()
                .appComponent(getAppComponent())
                .orderSettingModule(new OrderSettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause, so presenter subscriptions exist only while the
        // screen is resumed.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down together with the view, because its callbacks write to the
        // bound view fields.
        mPresenter.onDestory();
    }

    @Override
    public void onClick(SelectView view) {
        // Ids other than the start and end selectors fall to the default branch and do nothing.
        switch (view.getId()) {
            case R.id.sv_start:
                mPresenter.selectStart();
                break;
            case R.id.sv_end:
                mPresenter.selectEnd();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDelete(SelectView view) {
        switch (view.getId()) {
            case R.id.sv_start:
                mPresenter.clearStart();
                break;
            case R.id.sv_end:
                mPresenter.clearEnd();
                break;
            default:
                break;
        }
    }

    @Override
    public void changeStart(String start) {
        mSvStart.setText(start);
    }

    @Override
    public void changeEnd(String end) {
        mSvEnd.setText(end);
    }

    @Override
    public void setSsConfigPosition(int position) {
        mSsConfig.setPosition(position);
    }

    @Override
    public void setAppointTimeDisplay(int remindType) {
        // Type 2 hides both the tag label and its layout. Any other value, such as 1 or 3, shows
        // them.
        boolean hide = remindType == 2;
        mTvTag.setVisibility(hide ? View.GONE : View.VISIBLE);
        mLayoutTag.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    @Override
    public void saveRemindTypeSuccess() {
        // Speaks the confirmation first, then finishes the hosting activity.
        mTtsManager.startSpeaking("完成设置");
        getActivity().finish();
    }

    /**
     * Bound through OrderSettingFragment_ViewBinding to the tv_complete view with a debounced
     * listener.
     */
    @OnClick(R.id.tv_complete)
    public void onClick() {
        mPresenter.reqSaveRemindType();
    }
}
