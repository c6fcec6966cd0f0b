/*
 * Drives the screen a driver sees while an order is in progress, from heading to pickup through
 * arrival at the destination. The presenter is injected and given the order uuid on attach,
 * subscribed while resumed, and pushes OrderVO snapshots into setDisplay. setDisplay picks titles,
 * the slide-button label, visibility and the navigation target from the order's sub-status, then
 * sends MapEvents over EventBus for the map. mNaviTo, mChangedAddr and endName are state shared by
 * setDisplay, changeAddress and skipToNavigate, so a driver-chosen address holds only until the
 * sub-status changes.
 */
package com.syrelio.driver.module.order.ongoing;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.PhoneUtils;
import com.cynemex.view.HeadView;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.module.amap.navi.SingleRouteCalculateActivity;
import com.syrelio.driver.module.amap.navi.TTSController;
import com.syrelio.driver.module.order.address.ChangeAddrActivity;
import com.syrelio.driver.module.order.detail.OrderDetailActivity;
import com.syrelio.driver.module.order.ongoing.dagger.DaggerOrderOngoingComponent;
import com.syrelio.driver.module.order.ongoing.dagger.OrderOngoingModule;
import com.syrelio.driver.module.order.price.PriceDetailActivity;
import com.syrelio.driver.module.vo.AddressVO;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.socket.SocketService;
import com.syrelio.driver.util.Navigate;
import com.syrelio.driver.util.PackageManagerUtil;
import com.syrelio.driver.util.ScreenUtil;
import com.syrelio.driver.widget.SlideView;
import com.syrelio.driver.widget.TextViewPlus;
import com.syrelio.driver.widget.dialog.ConfirmDialog;

import java.text.DecimalFormat;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OrderOngoingFragment extends BaseFragment implements OrderOngoingContract.View {

    @BindView(R.id.head_view)
    HeadView mHeadView;

    @BindView(R.id.tv_navigate)
    TextViewPlus mTvNavigate;

    @BindView(R.id.tv_price)
    TextView mTvPrice;

    @BindView(R.id.slide_view)
    SlideView mSlideView;

    @BindView(R.id.tv_phone)
    TextViewPlus mTvPhone;


    @BindView(R.id.tv_top_start)
    TextViewPlus mTvTopStart;

    @BindView(R.id.tv_top_more)
    TextView mTvTopMore;

    @BindView(R.id.tv_left)
    TextView mTvLeft;

    @BindView(R.id.tv_right)
    TextView mTvRight;


    @BindView(R.id.layout_sub)
    LinearLayout mLayoutSub;

    @BindView(R.id.divider)
    View mDivider;

    @BindView(R.id.tv_emulator)
    Button mTvEmulator;


    @Inject
    OrderOngoingPresenter mPresenter;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv)
    TextView tv;

    private AddressVO mChangedAddr;
    private LatLng mNaviTo;
    private String mOrderUuid;
    private int mPreviousStatus;
    private boolean mShowTraffic = true;
    protected TTSController mTtsManager;
    private String endName;

    private double mTotalPrice;
    private boolean mEmulator;


    /**
     * Builds the fragment with the order uuid stored under "ORDER_UUID", the key onAttach reads
     * back; creating it without this factory leaves getArguments() null.
     */
    public static OrderOngoingFragment newInstance(String orderUuid) {

        OrderOngoingFragment fragment = new OrderOngoingFragment();

        Bundle bundle = new Bundle();
        bundle.putString("ORDER_UUID", orderUuid);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection has to run before anything touches mPresenter, and setOrderUuid must come
        // before onCreate so the presenter knows which order it is working on.
        DaggerOrderOngoingComponent
                .builder()
                .appComponent(getAppComponent())
                .orderOngoingModule(new OrderOngoingModule(this))
                .build()
                .inject(this);


        mOrderUuid = getArguments().getString("ORDER_UUID");
        mPresenter.setOrderUuid(mOrderUuid);

        mPresenter.onCreate();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_ongoing, container, false);
        ButterKnife.bind(this, mView);

        // A completed slide asks the presenter to advance the order to its next status; setDisplay
        // later relabels and resets the slider for that status.
        mSlideView.setOnSlideListener(() ->  mPresenter.switchToNextStatus());

        mHeadView.setLeftVisibility(false);
        mHeadView.getRightTextView().setOnClickListener(view -> OrderDetailActivity.start(getActivity(), mOrderUuid));
        mTtsManager = TTSController.getInstance(getContext());

        return mView;
    }



    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause, so presenter updates reach the view only while it is
        // in the foreground.
        mPresenter.subscribe();

        resetBtnDisplay();
        // Restarts the socket service whenever it is found not running, looked up by its class
        // name string, so pushes keep arriving after returning to the screen.
        if (!ScreenUtil.isServiceWorked(getContext(), "com.syrelio.driver.socket.SocketService")) {
            SocketService.startService(getContext());
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only when the whole app has gone to the background: the spoken warning and the
        // notification both say that more than five minutes in the background may make mileage
        // billing inaccurate.
        if (ScreenUtil.isBackground(getActivity())) {
            mTtsManager.startSpeaking("您现在在服务中，进入后台超过5分钟可能会导致里程计价不准确，请及时回到应用");

            Intent intent = new Intent(getActivity(), OrderOngoingActivity.class);
            // FLAG_UPDATE_CURRENT reuses one PendingIntent across repeated stops, and the fixed id
            // 10002 makes each new notification replace the previous one.
            PendingIntent pi = PendingIntent.getActivity(getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // 直接使用Notification.Builder构建一个Notification
            Notification notification = new Notification.Builder(getActivity())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("您现在在服务中，进入后台超过5分钟可能会导致里程计价不准确，请及时回到应用").setContentText("进入应用")
                    .setAutoCancel(true)
                    .setContentIntent(pi)
                    .build();

            NotificationManager manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(10002, notification);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Presenter teardown is tied to view destruction, while its onCreate is tied to onAttach.
        mPresenter.onDestory();
    }


    @OnClick({R.id.tv_emulator, R.id.tv_top_start, R.id.tv_navigate, R.id.tv_phone, R.id.tv_price, R.id.iv_location, R.id.iv_traffic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_price:
                PriceDetailActivity.actionStart(getContext(), mOrderUuid, true, mTotalPrice);
                break;

            case R.id.iv_location:
                EventBus.getDefault().post(new MapEvent(103));
                break;

            case R.id.iv_traffic:
                // Flips the local traffic flag and sends the new value, so the map layer follows
                // this field rather than keeping its own toggle.
                mShowTraffic = !mShowTraffic;
                EventBus.getDefault().post(new MapEvent(101, mShowTraffic));
                break;

            case R.id.tv_emulator:
                changeEmulator();
                break;

            case R.id.tv_top_start:
                ChangeAddrActivity.actionStart(getContext(), mPresenter.getNaviDest());
                break;

            case R.id.tv_navigate:
                skipToNavigate(view);
                break;

            case R.id.tv_phone:
                PhoneUtils.skip(getContext(), mPresenter.getPassengerPhone());
                break;

            default:
                break;
        }
    }


    /**
     * 设置界面
     *
     * @param vo 订单详情
     */
    @Override
    public void setDisplay(OrderVO vo) {
        // A snapshot without a sub-status cannot be laid out, so the screen keeps whatever it last
        // showed.
        if (vo.subStatus == null) {
            toast("订单状态异常");
            return;
        }

        boolean showEndAddr = false;
        boolean showNaviBtn = true;
        boolean showPos = true;
        boolean showMileage = true;
        String title = "";
        String more = "";
        String btn = "";
        int priceVis = View.GONE;

        String phoneEnd;
        // Prefers the actual passenger's mobile over the booking passenger's for the "尾号" suffix.
        if (!TextUtils.isEmpty(vo.actualPasMob)) {
            phoneEnd = vo.getActualPasMobEnd();
        } else {
            phoneEnd = vo.getPassengerPhoneEnd();
        }

        LatLng latLng;

        switch (vo.subStatus) {
            case 210: /** 接单司机出发 **/
                // Title, button and "more" text are filled only when driverType() is 2; for any
                // other type they stay empty strings.
                if (mPresenter.driverType() == 2) {
                    title = "去接乘客";
                    btn = "到达上车地点";
                    if (TextUtils.isEmpty(phoneEnd)) {
                        more = "去接乘客";
                    } else {
                        more = "去接乘客 尾号" + phoneEnd;
                    }
                }

                latLng = vo.getOriginLatLng();

                break;

            case 220: /** 接单司机到达 **/
                if (mPresenter.driverType() == 2) {
                    title = "等待中";
                    btn = "乘客已上车";
                    if (TextUtils.isEmpty(phoneEnd)) {
                        more = "等待乘客";
                    } else {
                        more = "等待乘客 尾号" + phoneEnd + " 上车";
                    }
                }

                latLng = vo.getOriginLatLng();
                priceVis = View.VISIBLE;

                // When typeTime is 3 or 4, the mileage panel is hidden while waiting.
                if (vo.typeTime == 3 || vo.typeTime == 4) {
                    showMileage = false;
                }

                break;

            case 300: /** 接单司机行程中 **/
                if (mPresenter.driverType() == 2) {
                    title = "行程中";
                    btn = "到达目的地";
                    if (TextUtils.isEmpty(phoneEnd)) {
                        more = "去送乘客";
                    } else {
                        more = "去送乘客 尾号" + phoneEnd;
                    }
                }
                showEndAddr = true;

                latLng = vo.getDestLatLng();
                // Only when AppConfig.isSpecial() is the price shown during the trip, and a
                // real-time fare is requested on every refresh.
                if (AppConfig.isSpecial()) {
                    priceVis = View.VISIBLE;

                    mPresenter.getRealtimeFare(mOrderUuid);
                }

                if (vo.typeTime == 3 || vo.typeTime == 4) {
                    showNaviBtn = false;
                    showPos = false;
                    showMileage = false;
                }

                break;

            default:
                // Any sub-status other than 210, 220 or 300 leaves this screen for the order
                // detail page.
                OrderDetailActivity.start(getActivity(), mOrderUuid);
                getActivity().finish();

                return;
        }

        // A driver-chosen address survives repeated refreshes at the same status but is dropped
        // once the status changes; e.g. an address changed at 210 is still used on a second 210
        // update, but is cleared when 220 arrives.
        if (mPreviousStatus != vo.subStatus) {
            mChangedAddr = null;
        }
        mPreviousStatus = vo.subStatus;
        mNaviTo = mChangedAddr != null ? mChangedAddr.getLatLng() : latLng;

        mHeadView.setTitle(title);
        mTvTopStart.setSelected(showEndAddr);
        // Label falls back to the destination during the trip (300) and to the pickup address
        // before it, unless the driver changed the address.
        endName = mChangedAddr != null ? mChangedAddr.getAddress() : (showEndAddr ? vo.destAddress : vo.originAddress);
        mTvTopStart.setText(endName);
        mTvTopMore.setText(more);

        mTvPrice.setVisibility(priceVis);

        mSlideView.setContent(btn);
        // Resetting after setting the label returns the slider to its start for the new status.
        mSlideView.resetView();

        mTvNavigate.setVisibility(showNaviBtn ? View.VISIBLE : View.GONE);
        mTvTopStart.setVisibility(showPos ? View.VISIBLE : View.GONE);
        mLayoutSub.setVisibility(showMileage ? View.VISIBLE : View.GONE);


        if (vo.typeTime == 3 || vo.typeTime == 4) {
            switch (vo.subStatus) {
                case 210:
                    mPresenter.setIsDepart(vo.subStatus == 300);
                    EventBus.getDefault().post(new MapEvent(106, mPresenter.getCurrentLatLng(), vo.getOriginLatLng()));
                    EventBus.getDefault().post(new MapEvent(105, mNaviTo));

                    EventBus.getDefault().post(new MapEvent(7, vo.getOriginLatLng()));
                    break;
                case 220:
                    EventBus.getDefault().post(new MapEvent(108, mPresenter.getCurrentLatLng()));
                    EventBus.getDefault().post(new MapEvent(7, vo.getOriginLatLng()));


                    break;
                case 300:
                    EventBus.getDefault().post(new MapEvent(108, mPresenter.getCurrentLatLng()));
                    break;
            }

        } else {
            switch (vo.subStatus) {
                case 210:
                case 220:
                    EventBus.getDefault().post(new MapEvent(106, mPresenter.getCurrentLatLng(), vo.getOriginLatLng()));
                    EventBus.getDefault().post(new MapEvent(105, mNaviTo));
                    EventBus.getDefault().post(new MapEvent(7, vo.getOriginLatLng()));
                    break;
                default:
                    EventBus.getDefault().post(new MapEvent(106, mPresenter.getCurrentLatLng(), vo.getDestLatLng()));
                    EventBus.getDefault().post(new MapEvent(105, mNaviTo));
                    EventBus.getDefault().post(new MapEvent(8, vo.getDestLatLng()));
                    break;
            }
        }
    }

    @Override
    public void resetBtnDisplay() {
        mSlideView.resetView();
    }

    @Override
    public void arriveEnd(String orderUuid) {
        Navigate.openOrder(getContext(), orderUuid, true);
        getActivity().finish();
    }

    @Override
    public void showOrderPrice(double price) {
        // One decimal place, e.g. 12.34 becomes "12.3元".
        mTvPrice.setText(String.format("%.01f", price) + "元");
    }


    @Override
    public void setNaviInfoDisplay(Integer distance, Integer time) {
        String strDistance;
        if (distance == null) {
            strDistance = getResources().getString(R.string.order_navi_distance_calculating);
        } else {
            // Distance arrives in metres and is shown in kilometres with at most two decimals,
            // e.g. 1500 gives "1.5公里" and 2000 gives "2公里".
            strDistance = new DecimalFormat("#.##").format(distance * 1.0 / 1000) + "公里";
        }
        mTvLeft.setText(strDistance);

        String timeText;
        if (time == null) {
            timeText = getResources().getString(R.string.order_navi_time_calculating);
        } else {
            timeText = getMinute(time) + "分钟";
        }
        mTvRight.setText(timeText);
    }


    @Override
    public void changeAddress(AddressVO vo) {
        // An address without coordinates is ignored completely, so the label and navigation target
        // stay in step.
        if (vo.getLatLng() != null) {
            mChangedAddr = vo;

            endName = mChangedAddr.getAddress();
            mTvTopStart.setText(mChangedAddr.getAddress());

            mNaviTo = mChangedAddr.getLatLng();
            // Only the navigation target is re-sent to the map; the other map events wait for the
            // next setDisplay.
            EventBus.getDefault().post(new MapEvent(105, mNaviTo));
        }
    }


    /**
     * 跳转至导航
     */
    private void skipToNavigate(View view) {
        // Both the current position and a destination are required before offering navigation;
        // each missing one shows its own toast.
        final LatLng currentLatLng = mPresenter.getCurrentLatLng();
        if (currentLatLng == null) {
            toast("未获取到您当前的坐标");
            return;
        }

        if (mNaviTo == null) {
            toast("未获取到导航目的地坐标");
            return;
        }
        // The current position is captured when the menu opens, but mNaviTo is read when an item
        // is tapped, so an address change made in between is used.
        PopupMenu pop = new PopupMenu(getContext(), view);
        pop.getMenuInflater().inflate(R.menu.navi, pop.getMenu());
        pop.show();
        pop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.innerNavi: // 内部导航
                        SingleRouteCalculateActivity.actionStart(getContext(), currentLatLng, mNaviTo);
                        break;

                    case R.id.gaodeNavi: // 高德地图 导航
                        // Passes endName so the external map app shows the same label as the top
                        // bar.
                        PackageManagerUtil.openGaodeApp(getContext(), mNaviTo, endName);
                        break;
                }
                return true;
            }
        });


    }

    @Override
    public void setTotalPrice(double totalPrice) {
        // Stored so the price detail screen opened from the price view gets the latest total.
        mTotalPrice = totalPrice;
        mTvPrice.setText(String.format("%.01f", totalPrice) + "元");
    }


    private void showEmulatorBtn() {
        mTvEmulator.setVisibility(View.VISIBLE);
    }

    private void hideEmulatorBtn() {
        mTvEmulator.setVisibility(View.GONE);
    }

    /**
     * 切换模拟器
     */
    private void changeEmulator() {
        // Toggles only the flag and the button's label; the label shows the action the next tap
        // will take.
        mEmulator = !mEmulator;
        int textRes = mEmulator ? R.string.navi_emulator_close : R.string.navi_emulator_open;
        mTvEmulator.setText(textRes);
    }

    @Override
    public void showMileage(double mileage) {
        tv.setVisibility(View.VISIBLE);
        // The mileage is appended as a raw double with no rounding.
        tv.setText("行驶里程：" + mileage + "公里");
    }

    @Override
    public void showWaitFare(double waitFare) {
        mTvPrice.setText(String.format("%.01f", waitFare) + "元");
    }

    /**
     * Shared by both reassign dialogs: once either has been created it is never cleared, so later
     * reassign pushes show nothing new.
     */
    private ConfirmDialog reassignDialog;

    /**
     * 显示改派弹框
     */
    @Override
    public void showReassignDialog(SocketPushContent push) {
        if (reassignDialog == null) {
            reassignDialog = new ConfirmDialog(getActivity(), push.data.title, push.data.content, "确认");
            reassignDialog.setConfirmClickListener(dialog -> {
                dialog.dismiss();
                // Confirming ends the host activity, since this order no longer belongs to the
                // driver.
                getActivity().finish();
            });

            reassignDialog.show();
        }
    }

    @Override
    public void showReassignedDialog(String msg) {
        if (reassignDialog == null) {
            reassignDialog = new ConfirmDialog(getActivity(), msg, null, "确认");
            reassignDialog.setConfirmClickListener(dialog -> {
                dialog.dismiss();
                getActivity().finish();
            });

            reassignDialog.show();
        }
    }

    /**
     * Converts seconds to minutes, rounding half up on the remainder: 89 s gives 1 minute, 90 s
     * gives 2.
     */
    private int getMinute(int secTime) {
        int minute = secTime / 60;

        int feed = secTime % 60;
        if (feed >= 30) {
            minute++;
        }

        return minute;
    }
}
