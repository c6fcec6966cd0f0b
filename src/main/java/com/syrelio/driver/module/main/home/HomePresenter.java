/*
 * Presenter for the driver home screen that loads the message list in pages, the work info, the
 * appointment list, the home status and the order pool count through the repositories with Rx, and
 * hands each result to the view. It also listens on EventBus for message, order, sign-in and
 * network events, and may speak through TTS, refresh lists or update notices in response. onCreate
 * must run before any event or speech, because it registers this presenter and creates the TTS
 * controller; onDestory unregisters it. Between subscribe and unsubscribe a one-minute timer keeps
 * reloading work info, and isResume gates the spoken and on-screen reactions. nowPage is paging
 * state shared by refresh and loadMore.
 */
package com.syrelio.driver.module.main.home;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.cynemex.utils.RxUtil;
import com.cynemex.view.xrecyclerview.LinearLoading;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.MsgEvent;
import com.syrelio.driver.event.NetworkEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.amap.navi.TTSController;
import com.syrelio.driver.module.shareorder.ShareOrderState;
import com.syrelio.driver.module.sign.ResOffSign;
import com.syrelio.driver.module.sign.ResOnSign;
import com.syrelio.driver.module.sign.RetPos;
import com.syrelio.driver.module.sign.RetSigned;
import com.syrelio.driver.module.sign.SignState;
import com.syrelio.driver.module.vo.HomePageVO;
import com.syrelio.driver.module.vo.MessageVO;
import com.syrelio.driver.module.vo.OrderSummaryVO;
import com.syrelio.driver.socket.SocketData;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.util.TipsUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePresenter extends BasePresenter implements HomeContract.Presenter {

    /**
     * onCreate and the order events cast the view to a support Fragment and call getActivity on
     * it, so the view must be a Fragment attached to an activity.
     */
    private HomeContract.View mView;
    private OrderRepository mOrderRepository;
    private UserRepository mUserRepository;
    private final AMapManager mAMapManager;

    /**
     * This stays null until onCreate runs, and every speaking path depends on that.
     */
    protected TTSController mTtsManager;
    private LinearLoading mLinearLoading;


    @Inject
    public HomePresenter(HomeContract.View view, OrderRepository orderRepository, UserRepository userRepository
            , AMapManager aMapManager) {
        mView = view;
        mOrderRepository = orderRepository;
        mUserRepository = userRepository;
        mAMapManager = aMapManager;

    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Posting timeRun runs reqWorkInfo at once and then again every DELAY until unsubscribe
        // removes it.
        handler.post(timeRun);
        reqHomeStatus();

        // Home status reloads on every subscribe, but appointments and the order pool reload only
        // when the inherited mFirstSubscribe is false.
        if (!mFirstSubscribe) {
            getAppointmentList();
            canGrapOrders();
        }

        // Set last, so the spoken and on-screen reactions in the event handlers are active only
        // while subscribed.
        isResume = true;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Removing the pending callback stops the periodic work-info requests while the screen is
        // not subscribed.
        handler.removeCallbacks(timeRun);
        isResume = false;
    }

    @Override
    public void onCreate() {
        // Registration must come before any event can arrive, and onDestory must undo it so the
        // bus no longer calls this presenter.
        EventBus.getDefault().register(this);
        mTtsManager = TTSController.getInstance(((Fragment) mView).getActivity());
    }


    @Override
    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }


    private Handler handler = new Handler();
    /**
     * The next page that loadMore fetches. For example, refresh sets it to 2 when it finishes, and
     * then two successful loadMore calls fetch pages 2 and 3, leaving it at 4.
     */
    private int nowPage = 1;
    private boolean isResume = false;
    /**
     * Nothing in this class sets this back to false, so only the first non-empty refresh can
     * announce a message.
     */
    private boolean isReported = false;


    @Override
    public void refresh() {

        mSubscriptions.add(
                mUserRepository.getMsgList(1, 1)
                        .flatMapIterable(entities -> entities)
                        .map(entity -> MessageVO.createFrom(entity))
                        .toList()
                        .compose(RxUtil.applySchedulers())
                        .doAfterTerminate(() -> nowPage = 2)
                        .subscribe(vos -> {
                            mView.setList(vos);
                            // announce the newest message only once
                            if (!vos.isEmpty() && !isReported) {
                                isReported = true;
                                // The spoken text is the content when sendType is 1 and the title
                                // otherwise, and it is spoken only when the newest message has
                                // status 1.
                                String s = vos.get(0).sendType == 1 ? vos.get(0).content : vos.get(0).title;
                                if (vos.get(0).status == 1) {
                                    mTtsManager.startSpeaking(s);
                                }
                            }
                        }, ex -> {
                            showNetworkError(ex, R.string.network_error, mView);
                            mView.setListFailed();
                        })
        );

    }

    @Override
    public void cancelRefresh() {
    }

    @Override
    public void loadMore() {

        mSubscriptions.add(
                mUserRepository.getMsgList(nowPage, 1)
                        .flatMapIterable(entities -> entities)
                        .map(entity -> MessageVO.createFrom(entity))
                        .toList()
                        .compose(RxUtil.applySchedulers())
                        .doOnNext(vos -> nowPage++)
                        .subscribe(vos -> mView.appendList(vos), ex -> {
                            showNetworkError(ex, R.string.network_error, mView);
                            mView.setListFailed();
                        })
        );
    }

    @Override
    public void deleteMsg(int postion, String uuid) {
        mSubscriptions.add(mUserRepository.deleteMsg(uuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(entity -> mView.deleteSuccess(postion)
                        , ex -> showNetworkError(ex, R.string.network_error, mView, mUserRepository))
        );
    }


    @Override
    public void reqWorkInfo() {
        mSubscriptions.add(
                mUserRepository.reqWorkInfo()
                        .map(homeEntity -> HomePageVO.createFrom(homeEntity))
                        .compose(RxUtil.applySchedulers())
                        .subscribe(vo -> mView.showHomePageInfo(vo), e -> KLog.e(e)));

        // The sign-in and shared-order refreshes run only while SignState.uuid is set, and they
        // ride on the one-minute timer that calls this method.
        if (null != SignState.uuid) {
            SignState.getSignInfo(SignState.lat, SignState.lng, 500);
            ShareOrderState.getDriverUnionOrderGoing(500);
        }
    }


    @Override
    public void getAppointmentList() {

        mSubscriptions.add(
                mOrderRepository.getAppointmentList()
                        .flatMapIterable(entities -> entities)
                        .map(entity -> OrderSummaryVO.createFrom(entity))
                        .toList()
                        .compose(RxUtil.applySchedulers())
                        .subscribe(vos -> mView.appointmentList(vos)
                                , ex -> showNetworkError(ex, R.string.network_error, mView, mUserRepository)));
    }


    @Override
    public void reqHomeStatus() {
        // The ball is shown before the request and hidden on the first notification of any kind,
        // so an error also hides it.
        mView.showBall(true);
        mSubscriptions.add(mOrderRepository.reqHomeStatus()
                .compose(RxUtil.applySchedulers())
                .doOnNext(entity -> mView.showBall(false))
                .doOnEach(notification -> mView.showBall(false))
                .subscribe(entity -> mView.showHomeStatus(entity)
                        , ex -> {
                            showNetworkError(ex, R.string.network_error, mView, mUserRepository);
                        }));
    }


    @Override
    public void reqOrderDetail(String orderUuid) {
        mSubscriptions.add(mOrderRepository.reqOrderDetail(orderUuid, true)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(entity -> {
                    // Ongoing orders open the ongoing screen and all others open the detail
                    // screen; on failure the view is told to reassign.
                    if (entity.isOrderOngoing()) {
                        mView.openOrderOngoing(entity.uuid);
                    } else {
                        mView.openOrderDetail(entity.uuid);
                    }
                }, ex -> {
                    showNetworkError(ex, R.string.network_error, mView, mUserRepository);
                    mView.reassign();
                })
        );
    }

    /**
     * 60 × 1000 = 60000 ms, one minute between work-info reloads.
     */
    private static final int DELAY = 60 * 1000;




    @Override
    public int driverType() {
        return mUserRepository.getDriverType();
    }

    @Override
    public void canGrapOrders() {
        // This default area code is used when there is no manager, no last location, or reading
        // the code throws.
        String adCode = "440100";
        if (mAMapManager != null && mAMapManager.getLastLocation() != null) {
            try {
                adCode = mAMapManager.getLastLocation().getAdCode();
            } catch (Exception ignored) {
                // keep the default area code
            }
        }
        mSubscriptions.add(mOrderRepository.canGrapOrders(adCode)
                .compose(RxUtil.applySchedulers())
                .subscribe(entity -> mView.showOrderPool(entity.getOrderCount()), e -> KLog.e(e)));
    }


    // refreshes the work info once per DELAY while subscribed
    private Runnable timeRun = new Runnable() {
        @Override
        public void run() {
            // Removing itself before reposting keeps at most one pending copy, even when run is
            // called while another copy is already queued.
            handler.removeCallbacks(this);
            reqWorkInfo();
            handler.postDelayed(this, DELAY);
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent event) {
        // Type 5000 only reloads the first page. Type 6001 first speaks the pushed text while
        // resumed, using the content when msgSendType is 1 and the title otherwise.
        switch (event.type) {
            case 5000:
                refresh();
                break;
            case 6001:
                if (isResume) {
                    SocketData socketData = (SocketData) event.obj1;
                    if (socketData != null) {
                        if (socketData.msgSendType == 1) {
                            mTtsManager.startSpeaking(socketData.content);
                        } else {
                            mTtsManager.startSpeaking(socketData.title);
                        }
                    } else {
                        // When resumed with no payload, this returns without refreshing; when not
                        // resumed, the list refreshes and the payload is never read.
                        return;
                    }
                }
                refresh();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResOnSign event) {
        if (event.getErrCode() == 0) {

            if (SignState.isSigned) {
                RetSigned signData = event.getData();
                RetPos pos = signData.getPos();
                // For example, queue 3 and ordered 12 give "3 / 12", followed by one of two
                // service labels chosen by whether servicetype is 1.
                String signInfo = "当前排序：" + pos.getQueue() + " / " + pos.getOrdered() +
                        ",   " + (pos.getServicetype() == 1 ? "舒适型" : "商务型");
                mView.showSignInfo(true, "已签到：" + pos.getPosname(), signInfo);
                // The sign-in is always shown, but the spoken and toast confirmation happen only
                // when the event asks for tips.
                if (event.isTips()) {
                    mTtsManager.startSpeaking("签到成功");
                    toast("签到成功！");
                }
            } else {
                mView.showSignInfo(false, null, null);
            }
        } else {
            mView.showSignInfo(false, null, null);
        }

        Log.e("SignPosEvent", "MainActivity  ResOnSign");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResOffSign event) {
        // This announces sign-out whether or not the screen is resumed, unlike the message and
        // order reactions.
        mTtsManager.startSpeaking("退出签到成功！");
        toast("退出签到成功！");
        mView.showSignInfo(false, null, null);
        Log.e("SignPosEvent", "ResOffSign-->");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        SocketPushContent content;
        switch (event.type) {
            // These three types only recount the order pool.
            case 1013:
            case 2000:
            case 3006:
                canGrapOrders();
                break;
            case 2002:
                TipsUtils.stopTips(((Fragment) mView).getActivity());
                break;
            case 2004:
                content = (SocketPushContent) event.obj1;
                if (content != null) {
                    if (isResume) {
                        mView.orderChangedToOther(content.data);
                    }
                    getAppointmentList();
                    TipsUtils.stopTips(((Fragment) mView).getActivity());
                }
                break;
            case 3004:
                content = (SocketPushContent) event.obj1;
                if (content != null) {
                    // Only an explicit false for hasDriver leads to a pool recount. Null or true
                    // is handled as cancelling an assigned order, which tells the view while
                    // resumed and reloads appointments; content.data must be non-null here.
                    if ((content.data.hasDriver != null && !content.data.hasDriver)) {
                        canGrapOrders();
                    } else {
                        if (isResume) {
                            mView.orderCancelled(content.data);
                        }
                        getAppointmentList();
                    }
                    TipsUtils.stopTips(((Fragment) mView).getActivity());
                }
                break;
            case 2003:
                if (isResume) {
                    // As with message type 6001, a missing payload while resumed skips the
                    // refresh; when not resumed, it refreshes without reading the payload.
                    content = (SocketPushContent) event.obj1;
                    if (content == null) {
                        return;
                    }
                    mTtsManager.startSpeaking(content.data.report);
                }
                refresh();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        // Odd types show a notice and even types hide it. The pairs 1 and 2, 3 and 4, and 5 and 6
        // drive the network, location and socket notices, and any other type is ignored.
        switch (event.type) {
            case 1:
                mView.showNetworkNotice(true);
                break;

            case 2:
                mView.showNetworkNotice(false);
                break;
            case 3:
                mView.showLocationNotice(true);
                break;
            case 4:
                mView.showLocationNotice(false);
                break;
            case 5:
                mView.showSocketNotice(true);
                break;
            case 6:
                mView.showSocketNotice(false);
                break;

        }
    }

}
