/*
 * Shows one order in a sliding panel with a child map, route text, title, price and remark, plus
 * the grab, ignore, close and locate buttons. onAttach injects the presenter, stores the assign
 * flag and order uuid from the arguments, and asks for the order detail. The presenter answers
 * through the View methods, chiefly setOrderInfo, which fills the texts and posts MapEvent objects
 * on the default EventBus to draw a route. The presenter is subscribed only while the fragment is
 * resumed and is told to clear its data when the view is destroyed. Countdown and failure states
 * reuse the grab button as a timer and close control.
 */
package com.syrelio.driver.module.order.popup;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.DateUtil;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.config.TypeTripNew;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.module.amap.AMapFragment;
import com.syrelio.driver.module.order.popup.dagger.DaggerOrderPopupComponent;
import com.syrelio.driver.module.order.popup.dagger.OrderPopupModule;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.util.Navigate;
import com.syrelio.driver.util.TipsUtils;
import com.syrelio.driver.widget.ImageViewPlus;
import com.syrelio.driver.widget.TextViewPlus;

import java.text.DecimalFormat;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OrderPopupFragment extends BaseFragment implements OrderPopupContract.View,
        SlidingUpPanelLayout.PanelSlideListener {
    @BindView(R.id.sliding)
    SlidingUpPanelLayout mSliding;
    @BindView(R.id.img_background)
    ImageView mImgBackground;
    @BindView(R.id.tv_grab)
    TextView mTvGrab;
    @BindView(R.id.tv_ignore)
    TextView mTvIgnore;
    @BindView(R.id.img_triangle)
    ImageView mImgTriangle;
    @BindView(R.id.layout_map)
    FrameLayout mLayoutMap;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_start)
    TextViewPlus mTvStart;
    @BindView(R.id.tv_start_detail)
    TextView mTvStartDetail;
    @BindView(R.id.tv_end)
    TextViewPlus mTvEnd;
    @BindView(R.id.tv_end_detail)
    TextView mTvEndDetail;
    @BindView(R.id.tv_tag_others)
    TextView mTvTagOthers;
    @BindView(R.id.tv_tag_price)
    TextView mTvTagPrice;
    @BindView(R.id.layout_more)
    LinearLayout mLayoutMore;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.img_panel)
    ImageViewPlus mImgPanel;
    @BindView(R.id.tv_panel)
    TextView mTvPanel;
    @BindView(R.id.tv_fail)
    TextView mTvFail;
    @BindView(R.id.layout_fail)
    LinearLayout mLayoutFail;
    @BindView(R.id.tv_fail_title)
    TextView mTvFailTitle;
    @BindView(R.id.tv_mile)
    TextView mTvMile;
    @Inject
    OrderPopupPresenter mPresenter;
    /**
     * Set in onAttachFragment when the child map attaches. While it stays null, onCreateView adds
     * a new map fragment.
     */
    private AMapFragment mAMapFragment;
    /**
     * Last order passed to setOrderInfo. It is null until then, so the locate click also returns
     * early before the detail arrives.
     */
    private OrderVO mVO;

    //    当前位置
    private LatLng mCurrentLatLng;

    /**
     * Read from the arguments in onAttach, which runs before onCreateView, so the ignore button's
     * first visibility uses it. setAssign can switch it on later.
     */
    private boolean mIsAssign;

    /**
     * The arguments use the activity's keys, and onAttach reads them back, including after the
     * fragment is recreated.
     */
    public static OrderPopupFragment newInstance(String orderUuid, boolean isAssign) {
        OrderPopupFragment fragment = new OrderPopupFragment();
        Bundle bundle = new Bundle();
        bundle.putString(OrderPopupActivity.KEY_ORDER_UUID, orderUuid);
        bundle.putBoolean(OrderPopupActivity.KEY_ASSIGN, isAssign);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_popup, container, false);
        ButterKnife.bind(this, mView);
        // Panel state changes update the panel label through onPanelStateChanged. The popup starts
        // fully expanded.
        mSliding.addPanelSlideListener(this);
        mSliding.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        // Assigned orders cannot be ignored, so the ignore button is hidden for them.
        if (mIsAssign) {
            mTvIgnore.setVisibility(View.GONE);
        } else {
            mTvIgnore.setVisibility(View.VISIBLE);
        }
        // Keeps a second map from being added when the view is rebuilt while the earlier child map
        // is still attached.
        if (mAMapFragment == null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.layout_map, AMapFragment.newInstance());
            ft.commit();
        }
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to come first, because the lines below call mPresenter, and only this
        // component sets that field.
        DaggerOrderPopupComponent.builder().appComponent(getAppComponent())
                .orderPopupModule(new OrderPopupModule(this)).build().inject(this);
        mIsAssign = getArguments().getBoolean(OrderPopupActivity.KEY_ASSIGN, false);
        mPresenter.setOrderUuid(getArguments().getString(OrderPopupActivity.KEY_ORDER_UUID));
        // orderDetail takes no arguments, so it relies on the uuid set on the line above.
        mPresenter.orderDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause, so the presenter's subscription is active only while
        // the popup is in the foreground.
        this.mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mPresenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs whenever the view is torn down, even if the fragment instance itself is kept.
        this.mPresenter.onDestory();
    }

    @Override
    public void setOrderInfo(OrderVO vo, LatLng currentLatLng) {
        // mVO and mCurrentLatLng are stored first, so the click handlers can use them even when
        // this method returns early below.
        mVO = vo;
        LatLng originLatLng = vo.getOriginLatLng();
        LatLng destLatLng = vo.getDestLatLng();
        mCurrentLatLng = currentLatLng;
        mTvStart.setText(vo.originAddress);
        mTvStartDetail.setText(vo.originDetailAddress);
        // If either type is missing, only the start address is updated. The end, mileage, title,
        // price and remark keep their previous state, and no map event is posted.
        if (vo.typeTripNew == null || vo.typeTimeNew == null) {
            return;
        }
        // Rent trips have no destination. The end rows and mileage are hidden, and the route
        // posted runs from the driver's current position to the pickup point.
        if (TypeTripNew.isRent(vo.typeTripNew)) {
            mTvEnd.setVisibility(View.GONE);
            mTvEndDetail.setVisibility(View.GONE);
            mTvMile.setVisibility(View.GONE);
            EventBus.getDefault().post(new MapEvent(3, mCurrentLatLng, originLatLng, vo.typeTime, mPresenter.driverType()));
        } else {
            mTvEnd.setVisibility(View.VISIBLE);
            mTvEndDetail.setVisibility(View.VISIBLE);
            mTvEnd.setText(vo.destAddress);
            mTvEndDetail.setText(vo.destDetailAddress);

            // When typeTimeNew is 1, the mileage row is hidden whatever planTrip holds.
            if (vo.typeTimeNew == 1) {
                mTvMile.setVisibility(View.GONE);
            } else {
                // planTrip must be a numeric string here. A value that parses to zero, such as
                // 0.0, hides the mileage row.
                if (Double.parseDouble(vo.planTrip) == 0) {
                    mTvMile.setVisibility(View.GONE);
                } else {
                    mTvMile.setVisibility(View.VISIBLE);
                    mTvMile.setText(getString(R.string.estimated_mileage, vo.planTrip));
                }
            }
            EventBus.getDefault().post(new MapEvent(3, originLatLng, destLatLng, vo.typeTime, mPresenter.driverType()));
        }
        // Only typeTripNew 1 together with typeTimeNew 1 gets a distance title. Every other
        // combination, rent included, gets a label and a departure time.
        if (vo.typeTripNew == 1 && vo.typeTimeNew == 1) {
            if (mCurrentLatLng != null && originLatLng != null) {
                int title;
                // Straight-line distance from the driver to the pickup, in metres. For example,
                // 2345.678 becomes 2.345678 and is shown as 2.35 with the km string, while 850.4
                // stays 850.4 with the metre string. Exactly 1000 stays in metres.
                double distance = AMapUtils.calculateLineDistance(mCurrentLatLng, originLatLng);
                if (distance > 1000) {
                    distance = distance / 1000;
                    title = R.string.order_popup_title_realtime_km;
                } else {
                    title = R.string.order_popup_title_realtime_m;
                }
                // The pattern keeps at most two decimals and drops trailing zeros, so 3.0 prints
                // as 3.
                DecimalFormat df = new DecimalFormat("#.##");
                String strDistance = df.format(distance);

                mTvTitle.setText(getString(title, strDistance));
            } else {
                // Without either position the distance cannot be computed, so a fixed title for an
                // unknown distance is shown.
                mTvTitle.setText(R.string.order_popup_title_realtime_unknow);
            }
        } else {
            String deparTime = DateUtil.getTodayOrTomorrow(vo.deparTime);
            String timeType = getString(R.string.tag_appintment);
            // Types not listed here, 1 included, keep the appointment label.
            switch (vo.typeTripNew) {
                case 4:
                    timeType = getString(R.string.tag_airport_drop_off);
                    break;
                case 5:
                    timeType = getString(R.string.tag_airport_pickup);
                    break;
                case 2:
                case 3:
                    timeType = getString(R.string.tag_rent);
                    // For types 2 and 3, a non-empty order title replaces the rent label.
                    timeType = TextUtils.isEmpty(vo.title) ? timeType : vo.title;
                    break;
            }
            // For example, a type 4 order yields the drop-off label, a vertical bar, then the
            // today-or-tomorrow departure text.
            mTvTitle.setText(String.format("%s | %s", timeType, deparTime));
        }
        // Reached on every path that did not return early at the null type check.
        setServicePriceAndComment(vo);
    }

    private void setServicePriceAndComment(OrderVO vo) {

        String strTip = vo.getStrTip();
        // The price row is shown only when getStrTip returns non-empty text. TextUtils.isEmpty
        // treats null as empty, and the remark check below follows the same rule.
        if (TextUtils.isEmpty(strTip)) {
            mLayoutMore.setVisibility(View.GONE);
        } else {
            mLayoutMore.setVisibility(View.VISIBLE);
            mTvTagPrice.setText(getString(R.string.order_popup_service_price, strTip));
        }
        if (TextUtils.isEmpty(vo.remark)) {
            mTvMessage.setVisibility(View.GONE);
        } else {
            mTvMessage.setVisibility(View.VISIBLE);
            mTvMessage.setText(vo.remark);
        }
    }

    @Override
    public void setSlidingExpanded() {
        mImgPanel.setSelected(false);
        mTvPanel.setText(R.string.order_popup_slide_up);
    }

    @Override
    public void setSlidingCollapsed() {
        mImgPanel.setSelected(true);
        mTvPanel.setText(R.string.order_popup_slide_down);
    }

    @Override
    public void grabSuccess(String orderUuid) {
        Navigate.openOrderOngoing(getContext(), orderUuid);
        // The host activity is finished after the ongoing-order screen is opened, so the popup
        // does not stay on the back stack.
        getActivity().finish();
    }

    @Override
    public void grabFail(int time, String title, String reason) {
        // The grab button stays disabled here. showBuffering with type 1 is the only place in this
        // class that enables it again.
        mTvGrab.setBackground(getResources().getDrawable(R.drawable.sel_grap_failed));
        mTvGrab.setEnabled(false);
        // The label text, a line break, then the seconds, so a time of 5 shows 5 on the second
        // line.
        mTvGrab.setText("关闭\n" + String.valueOf(time));
        mTvFailTitle.setEnabled(false);
        mTvFailTitle.setText(title);
        mTvFail.setText(reason);
        mImgTriangle.setSelected(true);
        mLayoutFail.setVisibility(View.VISIBLE);
        mTvIgnore.setVisibility(View.GONE);
    }

    @Override
    public void orderInvalid(int time, String orderInvalid) {
        mTvGrab.setBackground(getResources().getDrawable(R.drawable.sel_grap_failed));
        mTvGrab.setEnabled(false);
        mTvGrab.setText("关闭\n" + String.valueOf(time));
        mTvFailTitle.setEnabled(false);
        // Same layout as grabFail, except the title is fixed and only the message comes from the
        // caller.
        mTvFailTitle.setText("订单失效");
        mTvFail.setText(orderInvalid);
        mImgTriangle.setSelected(true);
        mLayoutFail.setVisibility(View.VISIBLE);
        mTvIgnore.setVisibility(View.GONE);
    }

    @Override
    public void showBuffering(int time, int showType) {
        // Disabled first so that only showType 1 ends with an enabled button. Type 0 shows the
        // bare count, and any value other than 0 or 1 shows the close label.
        mTvGrab.setEnabled(false);
        switch (showType) {
            case 0:
                mTvGrab.setText(String.valueOf(time));
                break;
            case 1:
                // The label depends on mIsAssign, which setAssign can switch on after creation.
                if (mIsAssign) {
                    mTvGrab.setText("收到派单\n" + time);
                } else {
                    mTvGrab.setText("抢单\n" + time);
                }
                mTvGrab.setEnabled(true);
                break;
            default:
                mTvGrab.setText("关闭\n" + String.valueOf(time));
                break;
        }
    }

    @Override
    public void closeActivity() {
        getActivity().finish();
    }

    @Override
    public void hideIgnore() {
        mTvIgnore.setVisibility(View.GONE);
    }

    @Override
    public void setAssign() {
        // Also changes the grab label that showBuffering uses from now on.
        mIsAssign = true;
        mTvIgnore.setVisibility(View.GONE);
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // Other panel states, such as dragging or anchored, leave the label unchanged.
        switch (newState) {
            case EXPANDED:
                setSlidingExpanded();
                break;
            case COLLAPSED:
                setSlidingCollapsed();
                break;
        }
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {

    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Called for child fragments. The map added in onCreateView is recorded here.
        if (childFragment instanceof AMapFragment) {
            mAMapFragment = (AMapFragment) childFragment;
        }
    }

    @OnClick({R.id.tv_grab, R.id.img_close, R.id.iv_location, R.id.tv_ignore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_grab:
                // Tips are stopped before the mVO check, so a tap stops them even when nothing
                // else happens.
                TipsUtils.stopTips(getContext());
                // Does nothing until setOrderInfo has run. Interactive type 2 must be grabbed
                // through the presenter. Any other type goes straight to the ongoing-order screen
                // with the current uuid.
                if (mVO == null) {
                    break;
                }
                if (mVO.typeInteractive == 2) {
                    mPresenter.grabOrder();
                } else {
                    Navigate.openOrderOngoing(getContext(), mPresenter.getOrderUuid());
                    getActivity().finish();
                }
                break;
            case R.id.tv_ignore:
                // One tap sends the ignore request to the presenter, stops the tips and closes the
                // popup.
                mPresenter.ignoringOrder();
                TipsUtils.stopTips(getContext());
                getActivity().finish();
                break;
            case R.id.img_close:
                TipsUtils.stopTips(getContext());
                getActivity().finish();
                break;
            case R.id.iv_location:
                LatLng origin;
                LatLng dest;
                if (mVO == null) {
                    break;
                }
                // Redraws the route that setOrderInfo drew: current position to pickup for rent
                // trips, otherwise pickup to destination. This event uses code 1 and carries no
                // time or driver type.
                if (TypeTripNew.isRent(mVO.typeTripNew)) {
                    origin = mCurrentLatLng;
                    dest = mVO.getOriginLatLng();
                } else {
                    origin = mVO.getOriginLatLng();
                    dest = mVO.getDestLatLng();
                }
                EventBus.getDefault().post(new MapEvent(1, origin, dest));
                break;
        }
    }

}
