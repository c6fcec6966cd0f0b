/*
 * Shows one order's details to the driver and turns the order's status into status text, action
 * buttons and map events. Dagger injects the presenter in onAttach, and onCreateView then hands it
 * the order UUID and refresh flag from the arguments. The presenter calls back into setOrderInfo
 * and the show/close methods declared by OrderDetailContract.View. Each tag button stores an
 * action code as its view tag, and onClick dispatches on that code. A connectivity receiver is
 * registered in onCreateView and unregistered in onDestroyView; it records network state in
 * UserRepository and posts a SocketEvent.
 */
package com.syrelio.driver.module.order.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.GlideUtils;
import com.cynemex.utils.PhoneUtils;
import com.cynemex.view.dialog.ExSweetAlertDialog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.module.amap.navi.TTSController;
import com.syrelio.driver.module.order.cancel.OrderCancelActivity;
import com.syrelio.driver.module.order.complain.OrderComplainActivity;
import com.syrelio.driver.module.order.detail.dagger.DaggerOrderDetailComponent;
import com.syrelio.driver.module.order.detail.dagger.OrderDetailModule;
import com.syrelio.driver.module.order.pay.OrderPayActivity;
import com.syrelio.driver.module.order.price.PriceCheckActivity;
import com.syrelio.driver.module.order.price.PriceDetailActivity;
import com.syrelio.driver.module.order.price.PriceInputActivity;
import com.syrelio.driver.module.vo.OrderSummaryVO;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.util.Navigate;
import com.syrelio.driver.widget.CircleImageView;
import com.syrelio.driver.widget.TextViewPlus;
import com.syrelio.driver.widget.dialog.ConfirmDialog;
import com.syrelio.driver.widget.dialog.TwoSelectorDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Passive view of the order-detail screen: it keeps no order state of its own apart from the last
 * fare shown and the open dialogs, and it reads everything else back from the presenter.
 */
public class OrderDetailFragment extends BaseFragment implements OrderDetailContract.View {
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_time)
    TextViewPlus mTvTime;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_start)
    TextViewPlus mTvStart;
    @BindView(R.id.tv_end)
    TextViewPlus mTvEnd;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;

    @BindView(R.id.tv_continue)
    TextView mTvContinue;
    @BindView(R.id.tv_begin)
    TextView mTvBegin;
    @BindView(R.id.divider1)
    View mDivider1;
    @BindView(R.id.tvTag1)
    TextView mTvTag1;
    @BindView(R.id.divider2)
    View mDivider2;
    @BindView(R.id.tvTag2)
    TextView mTvTag2;
    @BindView(R.id.divider3)
    View mDivider3;
    @BindView(R.id.tvTag3)
    TextView mTvTag3;
    @BindView(R.id.tvTag4)
    TextView mTvTag4;

    @BindView(R.id.tv_price)
    TextView mTvPrice;

    /**
     * Filled by the Dagger injection in onAttach, so it is non-null by the time onCreateView runs.
     */
    @Inject
    OrderDetailPresenter mPresenter;
    @Inject
    UserRepository mUserRepository;

    @BindView(R.id.layout_detail)
    LinearLayout mLayoutDetail;

    /**
     * Created on the first matching push and never set back to null, so later pushes of the same
     * kind are ignored while this fragment lives.
     */
    private ConfirmDialog cancelDialog;
    private ConfirmDialog reassignDialog;

    /**
     * Set only by showTotalFare and passed to OrderPayActivity on cash confirmation; it stays 0.0
     * if no fare was ever shown.
     */
    double mTotalFare;
    protected TTSController mTtsManager;

    /**
     * Action codes stored as view tags on the four tag buttons; the 0 set by initTag matches none
     * of them, so a click on a button that has not been assigned does nothing.
     */
    private final int HELP = 1;
    private final int COMPLAIN = 2;
    private final int CANCEL = 3;
    private final int REMIND = 4;
    private final int CASH = 5;
    NetworkChangeReceiver mReceiver;

    /**
     * Arguments are read back in onCreateView under the same keys; a missing REFRESH reads as
     * false there.
     */
    public static OrderDetailFragment newInstance(String orderUuid, boolean refresh) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_UUID", orderUuid);
        bundle.putBoolean("REFRESH", refresh);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding must come before initTag and the presenter calls, because those touch bound
        // views or may call back into them.
        mView = inflater.inflate(R.layout.fragment_order_detail, container, false);
        ButterKnife.bind(this, mView);
        initTag();
        mPresenter.onCreate();
        String orderUuid = getArguments().getString("ORDER_UUID");
        mPresenter.setOrderUuid(orderUuid);
        boolean refresh = getArguments().getBoolean("REFRESH", false);
        if (refresh) {
            mPresenter.setOrderRefresh();
        }
        // Paired with unregister in onDestroyView, so the receiver lives exactly as long as the
        // view.
        register();
        mTtsManager = TTSController.getInstance(getContext());
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here because onAttach precedes onCreateView, which already uses
        // mPresenter.
        DaggerOrderDetailComponent.builder().appComponent(getAppComponent())
                .orderDetailModule(new OrderDetailModule(this)).build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is subscribed only while the fragment is resumed; onPause undoes this.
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
        // Presenter teardown comes before the receiver is removed; both mirror the setup in
        // onCreateView.
        mPresenter.onDestory();
        unregister();
    }

    /**
     * Single handler for all clickable views; the price text and the price-detail link open the
     * same screen.
     */
    @OnClick({R.id.tv_price, R.id.tv_continue, R.id.tv_begin, R.id.tv_price_detail,
            R.id.iv_phone, R.id.tvTag1, R.id.tvTag2, R.id.tvTag3, R.id.tvTag4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_price:
            case R.id.tv_price_detail:
                PriceDetailActivity.actionStart(getContext(), mPresenter.getOrderUuid(),
                        mPresenter.getOrderCostEntity());
                break;
            case R.id.tv_continue:
                mTtsManager.startSpeaking("继续行程");
                Navigate.openOrderOngoing(getContext(), mPresenter.getOrderUuid());
                break;
            case R.id.tv_begin:
                showBeginConfirm();
                break;
            case R.id.iv_phone:
                //拨打乘客电话
                PhoneUtils.skip(getContext(), mPresenter.getPassengerPhone());
                break;
            case R.id.tvTag1:
            case R.id.tvTag2:
            case R.id.tvTag3:
            case R.id.tvTag4:
                // The tag is always an Integer here, because initTag sets 0 on all four and
                // showTvTag overwrites it with an action code.
                dealwithTag((int) view.getTag());
                break;
        }
    }

    @Override
    public void setOrderInfo(OrderVO vo) {

        // With no face URL the avatar view keeps whatever image it already had.
        if (vo.passenger != null && !TextUtils.isEmpty(vo.passenger.face)) {
            GlideUtils.getInstance()
                    .with(getContext())
                    .load(vo.passenger.face)
                    .into(mIvAvatar);
        }
        // tripType returns 0 when there is no label for the trip and time type, and the type view
        // is then hidden.
        int resId = OrderSummaryVO.tripType(vo.typeTripNew, vo.typeTimeNew);
        if (resId == 0) {
            mTvType.setVisibility(View.GONE);
        } else {
            mTvType.setText(resId);
            mTvType.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(vo.orderNo)) {
            mTvOrderNo.setVisibility(View.VISIBLE);
            mTvOrderNo.setText(getString(R.string.the_order_no, vo.orderNo));
        } else {
            mTvOrderNo.setVisibility(View.GONE);
        }

        // The actual passenger's mobile tail takes priority; the account phone tail is the
        // fallback, and an empty tail leaves the info text blank.
        if (!TextUtils.isEmpty(vo.actualPasMob)) {
            mTvInfo.setText(TextUtils.isEmpty(vo.getActualPasMobEnd()) ? "" : "尾号" + vo.getActualPasMobEnd());
        } else {
            mTvInfo.setText(TextUtils.isEmpty(vo.getPassengerPhoneEnd()) ? "" : "尾号" + vo.getPassengerPhoneEnd());
        }

        mTvTime.setText(vo.getStrDepartTime());
        mTvStart.setText(vo.originAddress);
        mTvEnd.setText(vo.destAddress);

        // Returning here leaves the status text, buttons, tags, price and map exactly as a
        // previous call left them.
        if (vo.mainStatus == null || vo.subStatus == null) {
            this.toast("订单状态异常");
            return;
        }

        //底部按钮数量
        int btnCount = 2;
        //订单状态文字
        String strStatus = "";
        //是否高亮
        boolean highLight = false;
        //是否显示继续按钮
        int tvContinueVis = View.GONE;
        //是否显示开始按钮
        int tvBeginVis = View.GONE;
        //是否跳转录入车费
        boolean needPriceInput = false;
        //是否跳转特约车费
        boolean needPriceCheck = false;
        // The main status decides first, and only main statuses other than 3, 4 and 5 fall through
        // to the sub status. Example: mainStatus 2 with subStatus 220 gives highlighted
        // in-progress text, a visible continue button and btnCount 3 (help, complain, cancel).
        // With subStatus 400 under the taxi config it gives four buttons and opens
        // PriceInputActivity.
        switch (vo.mainStatus) {
            case 3:
                //待支付
                strStatus = "未支付";
                highLight = true;
                btnCount = 4;
                break;
            case 4:
                //已支付
                strStatus = "已支付";
                break;
            case 5:
                //已取消
                strStatus = "已取消";
                break;
            default:
                switch (vo.subStatus) {
                    //待服务
                    case 200:
                        strStatus = "未开始";
                        highLight = true;
                        tvBeginVis = View.VISIBLE;
                        break;
                    //服务中
                    case 210:
                    case 300:
                        strStatus = "进行中";
                        highLight = true;
                        tvContinueVis = View.VISIBLE;
                        break;
                    //服务中，可取消
                    case 220:
                        strStatus = "进行中";
                        highLight = true;
                        tvContinueVis = View.VISIBLE;
                        btnCount = 3;
                        break;
                    //待结算
                    case 400:
                        strStatus = "未支付";
                        highLight = true;
                        btnCount = 4;
                        // The two config checks are independent, so if both were true both price
                        // screens would be started.
                        if (AppConfig.isTaxi()) {
                            needPriceInput = true;
                        }
                        if (AppConfig.isSpecial()) {
                            needPriceCheck = true;
                        }
                        break;
                    default:
                        break;
                }
                break;
        }

        showTvTag(btnCount, vo);
        mTvStatus.setText(strStatus);
        mTvStatus.setSelected(highLight);
        mTvContinue.setVisibility(tvContinueVis);
        mTvBegin.setVisibility(tvBeginVis);

        // Only driver type 2 overrides the begin button's text; other types keep the layout's
        // text.
        if (mPresenter.driverType() == 2) {
            mTvBegin.setText(R.string.order_begin);
        }

        // totalFare is boxed, so the null test comes first; the == 0 comparison then unboxes it.
        // Example: cancelled (5) with 0.0 hides the price row, cancelled with 12.5 shows "12.5元".
        if (vo.totalFare == null) {
            mLlPrice.setVisibility(View.GONE);
        } else if (vo.mainStatus == 5 && vo.totalFare == 0) {
            mLlPrice.setVisibility(View.GONE);
        } else {
            showTotalFare(vo.totalFare);
        }
        //跳转录入车费
        if (needPriceInput) {
            PriceInputActivity.actionStart(getContext(), mPresenter.getOrderUuid(), mPresenter.getPassengerVO());
        }
        //跳转特约车费确认
        if (needPriceCheck) {
            PriceCheckActivity.actionStart(getContext(), mPresenter.getOrderUuid(), mPresenter.getPassengerVO());
        }

        // The MapEvent code and its arguments depend on typeTime and mainStatus; the detail
        // panel's height is sent along with them.
        if (vo.typeTime == 3 || vo.typeTime == 4) {
            if (vo.mainStatus == 4 || vo.mainStatus == 3) {
                EventBus.getDefault().post(new MapEvent(9,
                        vo.getOriginLatLng(), vo.getDestLatLng(), layoutHeight()));
            } else {
                EventBus.getDefault().post(new MapEvent(6,
                        vo.getOriginLatLng()));
            }
        } else {
            EventBus.getDefault().post(new MapEvent(3,
                    vo.getOriginLatLng(), vo.getDestLatLng(), 2, mPresenter.driverType()));
            // The height is read inside the lambda, so it is measured 200 ms after this call;
            // getHeight returns 0 for a view that has not yet been laid out.
            new Handler().postDelayed(() -> EventBus.getDefault().post(new MapEvent(5, 0, layoutHeight())), 200);
        }
    }

    /**
     * Returns 0 until the detail layout has been measured.
     */
    private int layoutHeight() {
        return mLayoutDetail.getHeight();
    }

    @Override
    public void showTotalFare(double totalFare) {
        mTotalFare = totalFare;
        mLlPrice.setVisibility(View.VISIBLE);
        // The format rounds to one decimal place using the default locale, e.g. 12.345 shows as
        // "12.3元".
        mTvPrice.setText(String.format("%.01f", totalFare) + "元");
    }

    @Override
    public void showBeginConfirm() {
        // Title stays null except for driver type 2, so the dialog has no title for other types.
        String title = null;
        if (mPresenter.driverType() == 2) {
            title = "现在出发去接乘客吗？";
        }
        new TwoSelectorDialog(getActivity(), title, null, "取消", "确定")
                .setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        // The dialog is dismissed before the request; a successful start comes
                        // back through orderBeginSuccess.
                        mPresenter.reqOrderBegin();
                    }
                })
                .setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss())
                .show();
    }

    @Override
    public void orderBeginSuccess(String orderUuid) {
        // Finishing the host activity keeps back navigation from returning to this detail screen
        // after the trip starts.
        Navigate.openOrderOngoing(getContext(), orderUuid);
        this.getActivity().finish();
    }

    /**
     * Kept as a field so that showPayConfirm can replace an open dialog and closeDialog can
     * dismiss it from the presenter.
     */
    private TwoSelectorDialog payComifgDialog;

    @Override
    public void showPayConfirm() {
        // Any open pay dialog is dismissed before a new one is built, so at most one is showing at
        // a time.
        if (payComifgDialog != null) {
            payComifgDialog.dismiss();
        }
        String title = "";
        if (mPresenter.driverType() == 2) {
            title = "确认已收到乘客支付的现金？";
        }
        payComifgDialog = new TwoSelectorDialog(getActivity(), "提醒", title, "取消", "确认");
        payComifgDialog.setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                if (payComifgDialog != null) {
                    payComifgDialog.dismiss();
                }
                // Passes the fare recorded by the last showTotalFare call, not a value re-read
                // from the order.
                OrderPayActivity.actionStart(getContext(), mPresenter.getOrderUuid(), mTotalFare);
            }
        }).setCancelClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                if (payComifgDialog != null) {
                    payComifgDialog.dismiss();
                }
            }
        });
        payComifgDialog.show();
    }

    @Override
    public void showCancelDialog(SocketPushContent push) {
        // Confirm reloads the order with reqOrderDetail(true) so that the view shows the cancelled
        // state.
        if (cancelDialog == null) {
            cancelDialog = new ConfirmDialog(getActivity(), push.data.title,
                    push.data.content, "确认");
            cancelDialog.setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                    mPresenter.reqOrderDetail(true);
                    if (cancelDialog != null) {
                        cancelDialog.dismiss();
                    }
                }
            });
            cancelDialog.show();
        }
    }

    @Override
    public void showReassignDialog(SocketPushContent push) {
        // Shares reassignDialog with showReassignedDialog, so whichever is called first is the
        // only one that appears; confirming it finishes the host activity.
        if (reassignDialog == null) {
            reassignDialog = new ConfirmDialog(getActivity(), push.data.title,
                    push.data.content, "确认");
            reassignDialog.setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                    if (reassignDialog != null) {
                        reassignDialog.dismiss();
                    }
                    getActivity().finish();
                }
            });
            reassignDialog.show();
        }
    }

    @Override
    public void closeDialog() {
        if (payComifgDialog != null) {
            payComifgDialog.dismiss();
        }
    }

    @Override
    public void showReassignedDialog(String msg) {
        // Same flow as showReassignDialog, but takes a plain message as the title and shows no
        // content.
        if (reassignDialog == null) {
            reassignDialog = new ConfirmDialog(getActivity(), msg,
                    null, "确认");
            reassignDialog.setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                    if (reassignDialog != null) {
                        reassignDialog.dismiss();
                    }
                    getActivity().finish();
                }
            });
            reassignDialog.show();
        }
    }

    /**
     * Gives every tag button a non-null Integer tag, so the cast in onClick is valid even before
     * showTvTag runs.
     */
    private void initTag() {
        mTvTag1.setTag(0);
        mTvTag2.setTag(0);
        mTvTag3.setTag(0);
        mTvTag4.setTag(0);
    }

    private void dealwithTag(int tag) {
        switch (tag) {
            case HELP:
                PhoneUtils.skip(getContext(), getResources().getString(R.string.contact_phone));
                break;
            case COMPLAIN:
                OrderComplainActivity.actionStart(getContext(), mPresenter.getOrderUuid());
                break;
            case CANCEL:
                OrderCancelActivity.actionStart(getContext(), mPresenter.getOrderUuid());
                break;
            case REMIND:
                mPresenter.rushFare();
                break;
            case CASH:
                showPayConfirm();
                break;
        }
    }


    /**
     * Maps the button count to a layout: 3 gives help, complain and cancel; 4 gives remind, cash,
     * complain and help; any other count gives help and complain. Hidden buttons keep their old
     * tags, but they are gone and so cannot be clicked.
     */
    private void showTvTag(int btnCount, OrderVO vo) {
        boolean isEnable = true;

        switch (btnCount) {
            case 3:
                visible(mTvTag1, mDivider1, mTvTag2, mDivider2, mTvTag3);
                gone(mDivider3, mTvTag4);
                mTvTag1.setTag(HELP);
                mTvTag1.setText(R.string.order_detail_btn_help);
                mTvTag2.setTag(COMPLAIN);
                mTvTag2.setText(R.string.order_detail_btn_complain);
                mTvTag3.setTag(CANCEL);
                mTvTag3.setText(R.string.order_detail_btn_cancel);
                break;
            case 4:
                visible(mTvTag1, mDivider1, mTvTag2, mDivider2, mTvTag3, mDivider3, mTvTag4);
                mTvTag1.setTag(REMIND);
                mTvTag1.setText(R.string.order_detail_btn_remind);
                //canHurryPay 为 1 时可催费
                if (vo.canHurryPay == null || vo.canHurryPay != 1) {
                    isEnable = false;
                }
                mTvTag2.setTag(CASH);
                mTvTag2.setText(R.string.order_detail_btn_cash);
                mTvTag3.setTag(COMPLAIN);
                mTvTag3.setText(R.string.order_detail_btn_complain);
                mTvTag4.setTag(HELP);
                mTvTag4.setText(R.string.order_detail_btn_help);
                break;
            default:
                visible(mTvTag1, mDivider1, mTvTag2);
                gone(mDivider2, mTvTag3, mDivider3, mTvTag4);
                mTvTag1.setTag(HELP);
                mTvTag1.setText(R.string.order_detail_btn_help);
                mTvTag2.setTag(COMPLAIN);
                mTvTag2.setText(R.string.order_detail_btn_complain);
                break;
        }
        // Also re-enables button 1 in the 2- and 3-button layouts after an earlier 4-button layout
        // disabled it.
        mTvTag1.setEnabled(isEnable);
    }

    public void register() {
        // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver is typically called with the
        // current state soon after registration, as well as on each later change.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        mReceiver = new NetworkChangeReceiver();
        getActivity().registerReceiver(mReceiver, filter);
    }

    public void unregister() {
        // Relies on register having run first; unregistering a receiver that was never registered
        // throws IllegalArgumentException.
        getActivity().unregisterReceiver(mReceiver);
    }

    private void checkNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // The network counts as available only when there is an active network and it reports
        // itself available.
        boolean isAvailable = networkInfo != null && networkInfo.isAvailable();

        // The repository receives the inverted flag, so true is stored when there is no network.
        mUserRepository.setNetworkStatus(!isAvailable);
        if (isAvailable) {
            // Code 1 is posted when the network is available and code 2 when it is not, on every
            // connectivity broadcast, even if the state has not changed.
            EventBus.getDefault().post(new SocketEvent(1));
        } else {
            EventBus.getDefault().post(new SocketEvent(2));
        }
    }

    /**
     * Inner, non-static class so it can call the fragment's checkNetwork; it ignores the intent's
     * extras and re-queries ConnectivityManager instead.
     */
    private class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            checkNetwork();
        }
    }
}
