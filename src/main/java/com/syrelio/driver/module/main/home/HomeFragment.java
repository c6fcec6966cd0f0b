/*
 * Drives the driver's home screen: a refreshable, paged message list whose header shows today's
 * date and online time, order count and income, a sign notice, an appointment list and an
 * order-pool link, plus one notice bar and one dialog slot. Dagger injects the presenter in
 * onAttach, and onCreateView then binds views, builds the list and header, wires listeners and
 * starts the first refresh. After that the presenter calls back through the HomeContract.View
 * methods to fill the UI. Resume and pause subscribe and unsubscribe the presenter. The network,
 * socket and location notices share one bar, gated by two flags so that a network notice is not
 * overwritten by the other two.
 */
package com.syrelio.driver.module.main.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynemex.utils.DateUtil;
import com.cynemex.view.dialog.ExSweetAlertDialog;
import com.cynemex.view.loadingview.BallLoading;
import com.cynemex.view.xrecyclerview.IXRecyclerViewListener;
import com.cynemex.view.xrecyclerview.XRecyclerView;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.data.entity.OrderHomeStatusEntity;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.main.home.dagger.DaggerHomeComponent;
import com.syrelio.driver.module.main.home.dagger.HomeModule;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsActivity;
import com.syrelio.driver.module.main.mine.wallet.MyWalletActivity;
import com.syrelio.driver.module.order.detail.OrderDetailActivity;
import com.syrelio.driver.module.order.pool.PoolActivity;
import com.syrelio.driver.module.vo.HomePageVO;
import com.syrelio.driver.module.vo.MessageVO;
import com.syrelio.driver.module.vo.OrderSummaryVO;
import com.syrelio.driver.socket.SocketData;
import com.syrelio.driver.util.Navigate;
import com.syrelio.driver.widget.TextViewPlus;
import com.syrelio.driver.widget.dialog.ConfirmDialog;
import com.syrelio.driver.widget.dialog.TwoSelectorDialog;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements HomeContract.View {

    @BindView(R.id.tv_notice)
    TextViewPlus mTvNotice;
    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;
    /**
     * The bar and its text view are reused by all three notice methods, so whichever of them
     * passes its gate last decides what is shown.
     */
    @BindView(R.id.layout_notice)
    LinearLayout mLayoutNotice;
    @BindView(R.id.ball)
    BallLoading mBallLoading;

    /**
     * Message list adapter; the header built in initExtend is attached to it as a header view, not
     * as a data row.
     */
    private HomeAdapter mAdapter;
    private AppointmentAdapter mAppointmentAdapter;
    /**
     * Created in initExtend during onCreateView; the presenter callbacks that write header views
     * depend on it and would hit a null if they ran before the view was created.
     */
    private ViewHolder mViewHolder;

    /**
     * Single dialog slot: each method that shows a new dialog first dismisses whatever is stored
     * here, so at most one dialog from this fragment is tracked at a time.
     */
    private ExSweetAlertDialog mOngoingDialog;
    /**
     * Consecutive failure counts: a success resets them to 0 and each failure adds 1; from the
     * 60th failure in a row on, the notice switches from the retrying text to the giving-up text.
     */
    private int mSocketFailCount = 0;
    private int mLocationFailCount = 0;
    /**
     * Gates for the notice bar: socket notices apply only while isNet is true, and location
     * notices only while isNet and isSocket are both true.
     */
    private boolean isNet = true;
    private boolean isSocket = true;

    /**
     * Filled in onAttach, which runs before onCreateView, so the presenter is already there when
     * onCreateView calls it.
     */
    @Inject
    HomePresenter mPresenter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before initView and initExtend because both use the bound
        // mXRecyclerView; the presenter is created before initListener because that step starts a
        // refresh that calls into the presenter.
        ButterKnife.bind(this, mView);

        mPresenter.onCreate();
        initView();
        initExtend();
        initListener();

        return mView;
    }

    private void initView() {
        mAdapter = new HomeAdapter(getContext());
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(mAdapter);
    }

    private void initExtend() {

        // Inflated against the recycler view with attachToRoot false, so the header takes its
        // layout params from it but is added only through addHeaderView below.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_top, mXRecyclerView, false);
        mViewHolder = new ViewHolder(headerView);
        // Shows the date alone until showHomePageInfo replaces it with the date plus the online
        // time.
        mViewHolder.mTvTopInfo.setText(getCurrentDate());
        mAppointmentAdapter = new AppointmentAdapter(getActivity());
        mViewHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewHolder.mRecyclerView.setAdapter(mAppointmentAdapter);

        mViewHolder.mLayoutTop.setOnClickListener(this::onAssessmentClick);
        mViewHolder.mTvOrderPool.setOnClickListener(this::onOrderPoolClick);
        mAppointmentAdapter.setOnItemClickListener(this::onAppointmentItemClick);

        mAdapter.addHeaderView(headerView);
    }

    final void onAssessmentClick(View v) {
        Navigate.openAssenssmentStatisitcal(getContext());
    }

    final void onOrderPoolClick(View v) {
        PoolActivity.start(getContext());
    }

    final void onAppointmentItemClick(int position, View view, OrderSummaryVO item) {
        openOrderDetail(item.uuid);
    }

    private void initListener() {

        // A pull-to-refresh reloads four things (work info, appointments, grab-order count and the
        // first message page), while load-more asks only for the next message page.
        mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.reqWorkInfo();
                mPresenter.getAppointmentList();
                mPresenter.canGrapOrders();
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        mAdapter.setOnItemClickListener(this::onMessageItemClick);
        // Only a tap on the item's img_delete child deletes; a tap elsewhere on the row goes to
        // onMessageItemClick.
        mAdapter.setOnClickListener(R.id.img_delete, this::onMessageDeleteClick);
        // Runs after the listener is attached so the initial refresh can reach the presenter.
        mXRecyclerView.onRefresh();
    }

    final void onMessageItemClick(int position, View view, MessageVO item) {
        // Type 1 opens the message details and type 3 opens the wallet with the message's uuid and
        // status; any other type does nothing when tapped.
        if (item.type == 1) {
            MessageDetailsActivity.start(getContext(), item);
        } else if (item.type == 3) {
            MyWalletActivity.start(getContext(), item.uuid, item.status);
        }
    }

    final void onMessageDeleteClick(int position, View view, MessageVO item) {
        // The adapter position goes to the presenter so that deleteSuccess can later remove the
        // same row.
        mPresenter.deleteMsg(position, item.uuid);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribing here and unsubscribing in onPause limits presenter pushes to the time the
        // fragment is resumed; refresh runs on every resume as well, on top of the one started
        // from initListener.
        mPresenter.subscribe();
        mPresenter.refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestory();
        // Dismissing the stored dialog when the view is destroyed keeps it from outliving the
        // screen, and nulling it makes the next show start fresh.
        if (mOngoingDialog != null) {
            mOngoingDialog.dismiss();
            mOngoingDialog = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerHomeComponent
                .builder()
                .appComponent(getAppComponent())
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setList(List<MessageVO> vos) {
        // Stops the refresh indicator and replaces all rows; an empty first page hides the
        // load-more footer at once.
        mXRecyclerView.refreshComplete();
        mAdapter.setAll(vos);
        if (vos.size() <= 0) {
            mXRecyclerView.setLoadHide();
        }
    }

    @Override
    public void setListFailed() {
        mXRecyclerView.loadFailed();
    }

    @Override
    public void appendList(List<MessageVO> vos) {
        // Pages hold 10 messages: a page of fewer than 10 (for example 7) is taken as the last one
        // and hides load-more, and a page of 10 or more leaves paging open.
        if (vos.size() < 10) {
            mXRecyclerView.setLoadHide();
        } else {
            mXRecyclerView.setLoadComplete(false);
        }
        mAdapter.addAll(vos);
    }

    @Override
    public void deleteSuccess(int position) {
        // The row is removed by the position captured at tap time, and then the whole list is
        // redrawn.
        mAdapter.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHomePageInfo(HomePageVO vo) {
        // A null count or income shows "0"; income is printed with one decimal in the default
        // locale, so 12.34 shows as "12.3" and 0.0 as "0.0".
        mViewHolder.mTvLeft.setText(vo.orderCount == null ? "0" : vo.orderCount + "");
        mViewHolder.mTvRight.setText(vo.orderIncome == null ? "0" : String.format("%.01f", vo.orderIncome));
        String onlineTime = vo.getStrOnlineTime();
        // The top line is rebuilt from the current date each time, so it stays right even after
        // midnight once new info arrives.
        String notice = getCurrentDate() + "，已出车" + onlineTime;
        mViewHolder.mTvTopInfo.setText(notice);
    }

    @Override
    public void showSignInfo(boolean isShow, String msg, String signInfo) {
        // Hiding clears the name text but leaves the old sign info text in its hidden view.
        if (isShow) {
            mViewHolder.layout_sign.setVisibility(View.VISIBLE);
            mViewHolder.tvSignName.setText(msg);
            mViewHolder.tvSignInfo.setText(signInfo);
        } else {
            mViewHolder.layout_sign.setVisibility(View.GONE);
            mViewHolder.tvSignName.setText("");
        }
    }

    @Override
    public void openOrderOngoing(String orderUuid) {
        Navigate.openOrderOngoing(getContext(), orderUuid);
    }

    @Override
    public void openOrderDetail(String orderUuid) {
        OrderDetailActivity.start(getActivity(), orderUuid);
    }

    @Override
    public void showNetworkNotice(boolean disconnect) {
        // The flag stores the argument as given: true hides the bar, false shows it with the
        // network-disconnect text, and the same flag gates the socket and location notices.
        isNet = disconnect;

        mLayoutNotice.setVisibility(disconnect ? View.GONE : View.VISIBLE);
        mTvNotice.setText(getString(R.string.network_disconnect));
    }

    @Override
    public void showSocketNotice(boolean socket) {
        // While isNet is false the socket state is ignored entirely, including its counter and
        // isSocket, so the network text stays on screen.
        if (isNet) {
            isSocket = socket;

            if (socket) {
                mSocketFailCount = 0;
            } else {
                mSocketFailCount++;
            }

            mLayoutNotice.setVisibility(socket ? View.GONE : View.VISIBLE);
            if (mSocketFailCount < 60) {
                mTvNotice.setText("服务器连接失败，正在重连......");
            } else {
                mTvNotice.setText("服务器多次连接失败，已经离线，请检查网络");
            }
        }
    }

    @Override
    public void showLocationNotice(boolean location) {
        // Lowest priority: location updates are ignored while either the network or the socket
        // gate is closed, so the failure count only grows while both are up.
        if (isNet && isSocket) {
            if (location) {
                mLocationFailCount = 0;
            } else {
                mLocationFailCount++;
            }

            mLayoutNotice.setVisibility(location ? View.GONE : View.VISIBLE);
            if (mLocationFailCount < 60) {
                mTvNotice.setText("定位失败，正在重新定位......");
            } else {
                mTvNotice.setText("多次定位失败，已停止接单，请检测定位服务。");
            }
        }
    }

    @Override
    public void showHomeStatus(OrderHomeStatusEntity entity) {
        // Before any dialog is handled, an OrderEvent(2, false) is posted for statuses 1 and 2 and
        // OrderEvent(2, true) for every other status.
        if (entity.status != 1 && entity.status != 2) {
            EventBus.getDefault().post(new OrderEvent(2, true));
        } else {
            EventBus.getDefault().post(new OrderEvent(2, false));
        }

        int hour1;
        int hour2;
        // Status 1 shows the one-button appointment dialog, 2 jumps to the ongoing order, 3 and 4
        // show the two-button prompt, and anything else dismisses the current dialog without
        // clearing the slot.
        switch (entity.status) {
            case 1:
                showAppointmentDialog(entity.orderUuid, R.string.you_order_has_been_departure_time_please_immediately_processing, R.string.order_review);
                break;
            case 2:
                openOrderOngoing(entity.orderUuid);
                break;
            case 3:
                hour1 = mPresenter.driverType() == 2 ? R.string.you_have_the_order_has_been_waiting_for_payment_for_a_long_time : R.string.you_have_the_order_has_been_waiting_for_payment_for_a_long_time;
                showPromptDialog(entity.orderUuid, hour1, R.string.later, R.string.order_review);
                break;
            case 4:
                // Driver type 2 gets the about-to-begin message; every other driver type gets the
                // waiting-for-payment message.
                hour2 = mPresenter.driverType() == 2 ? R.string.you_have_order_is_about_to_begin_please_prepared_to_welcome : R.string.you_have_the_order_has_been_waiting_for_payment_for_a_long_time;
                showPromptDialog(entity.orderUuid, hour2, R.string.later, R.string.order_review);
                break;
            default:
                if (mOngoingDialog != null) {
                    mOngoingDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void appointmentList(List<OrderSummaryVO> vos) {
        // Replaces the whole appointment list in the header; it does not merge with the old rows.
        mAppointmentAdapter.setAll(vos);
    }

    @Override
    public void orderCancelled(SocketData data) {
        if (mOngoingDialog != null) {
            mOngoingDialog.dismiss();
        }

        // Built from the socket payload's own title and content; the confirm button opens that
        // payload's order detail, and the other button has an empty handler.
        mOngoingDialog = new TwoSelectorDialog(getActivity(), data.title, data.content, "好的", "查看详情")
                .setConfirmClickListener((dialog) -> {
                    openOrderDetail(data.orderUuid);
                    dialog.dismiss();
                })
                .setCancelClickListener((dialog) -> {
                });
        mOngoingDialog.show();
    }

    @Override
    public void orderChangedToOther(SocketData data) {
        if (mOngoingDialog != null) {
            mOngoingDialog.dismiss();
        }

        // One-button info dialog built from the payload; its confirm handler does nothing else.
        mOngoingDialog = new ConfirmDialog(getActivity(), data.title, data.content, "好的")
                .setConfirmClickListener((dialog) -> {
                });
        mOngoingDialog.show();
    }

    @Override
    public void reassign() {
        // A reassignment reloads only the appointment list, not the messages or the header counts.
        mPresenter.getAppointmentList();
    }

    @Override
    public void showOrderPool(int num) {
        // A count of 0 swaps in the spacer for the pool link; any other count, for example 3,
        // shows the link with the number formatted into the can_grab_orders string.
        if (num == 0) {
            mViewHolder.mSpace.setVisibility(View.VISIBLE);
            mViewHolder.mTvOrderPool.setVisibility(View.GONE);
        } else {
            mViewHolder.mSpace.setVisibility(View.GONE);
            mViewHolder.mTvOrderPool.setVisibility(View.VISIBLE);
            mViewHolder.mTvOrderPool.setText(getString(R.string.can_grab_orders, num));
        }
    }

    @Override
    public void showBall(boolean show) {
        mBallLoading.show(show);
    }

    // 以下是对话框

    private void showAppointmentDialog(String orderUuid, int title, int confirm) {
        if (mOngoingDialog != null) {
            mOngoingDialog.dismiss();
        }
        // Title comes from a string resource and there is no content; confirming dismisses the
        // dialog and then opens the order's detail.
        mOngoingDialog = new ConfirmDialog(getActivity(), getString(title), null, getString(confirm));
        mOngoingDialog.setConfirmClickListener(dialog -> {
            dialog.dismiss();
            openOrderDetail(orderUuid);
        });
        mOngoingDialog.show();
    }

    private void showPromptDialog(String orderUuid, int title, int confirm, int cancel) {
        if (mOngoingDialog != null) {
            mOngoingDialog.dismiss();
        }

        // The third argument labels the button wired to the confirm handler, which opens the order
        // detail; the fourth labels the button whose handler is empty.
        mOngoingDialog = new TwoSelectorDialog(getActivity(), getString(title), null, getString(confirm), getString(cancel));
        mOngoingDialog
                .setConfirmClickListener(dialog -> {
                    dialog.dismiss();
                    openOrderDetail(orderUuid);
                })
                .setCancelClickListener(dialog -> {
                });
        mOngoingDialog.show();
    }

    private String getCurrentDate() {
        // One timestamp feeds both the "MM月dd日" part and the weekday, so the two parts cannot
        // disagree around midnight.
        long current = System.currentTimeMillis();
        return DateUtil.transferLongToDate("MM月dd日", current) + "，" + DateUtil.getWeekOfDate(new Date
                (current));
    }

    /**
     * Holds the header views; its fields are package-private so the binder can assign them, and
     * the constructor fills all of them through ButterKnife.
     */
    class ViewHolder {
        @BindView(R.id.layout_top)
        View mLayoutTop;
        @BindView(R.id.tv_top_info)
        TextView mTvTopInfo;
        @BindView(R.id.tv_left)
        TextView mTvLeft;
        @BindView(R.id.tv_left_tag)
        TextView mTvLeftTag;
        @BindView(R.id.tv_right)
        TextView mTvRight;
        @BindView(R.id.tv_right_tag)
        TextView mTvRightTag;
        @BindView(R.id.space)
        View mSpace;
        @BindView(R.id.tv_order_pool)
        TextView mTvOrderPool;
        @BindView(R.id.recycler_view)
        RecyclerView mRecyclerView;
        @BindView(R.id.layout_sign)
        LinearLayout layout_sign;
        @BindView(R.id.tvSignName)
        TextView tvSignName;
        @BindView(R.id.tvSignInfo)
        TextView tvSignInfo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
