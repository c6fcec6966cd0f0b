/*
 * Drives a popup that offers one order to the driver: it loads the order detail, announces it by
 * speech, runs a once-per-second countdown on a Handler, and lets the driver grab or ignore the
 * order. The countdown lives in mTime and mBufferStatus: phase 0 is a short buffer and phase 1 is
 * the grab window. Phases 2 and 3 are entered from grabFail and orderInvalid, and they count down
 * to closing the popup. EventBus order events can invalidate the current order, or replace it with
 * an assigned one and restart through orderDetail. subscribe must run for events to arrive, and
 * onDestory stops the timer.
 */
package com.syrelio.driver.module.order.popup;

import android.os.Handler;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.amap.navi.TTSController;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketPushContent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class OrderPopupPresenter extends BasePresenter implements
	OrderPopupContract.Presenter {

	private OrderPopupContract.View mView;
	private OrderRepository mOrderRepository;
	private UserRepository mUserRepository;
	protected TTSController mTtsManager;

	/**
	 * Length in seconds of phase 0, and of the closing countdown after a failed grab or an invalid
	 * order.
	 */
	private static final int BUFFER_TIME = 3; // 缓冲时间
	private int mTime = BUFFER_TIME;
	/**
	 * 0 is the buffer, 1 the grab window, 2 follows a failed grab and 3 an invalid order; it is
	 * passed to the view with the remaining seconds.
	 */
	private int mBufferStatus;
	private String mOrderUuid;
	/**
	 * Bound to the Looper of the thread that builds the presenter, so mTimerRun runs on that
	 * thread.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Length in seconds of the grab window (phase 1).
	 */
	private static final int GRAG_TIME = 15;
	private boolean mIsGrabing; //抢单状态 true 抢单中 ， false 抢单结束

	@Inject
	public OrderPopupPresenter(OrderPopupContract.View view,
	                           OrderRepository orderRepository,
	                           UserRepository userRepository) {
		mView = view;
		mOrderRepository = orderRepository;
		mUserRepository = userRepository;
		mTtsManager = TTSController.getInstance(view.getContext());
	}

	@Override
	public void subscribe() {
		super.subscribe();
		// Needed for onOrderEvent to receive pushes; unsubscribe removes the registration.
		EventBus.getDefault().register(this);

		mIsGrabing = false;

		// Reads the stored ignore list and runs hideIgnore on completion; an empty list becomes an
		// error, so it goes to the logging handler instead.
		mOrderRepository.ignoreList()
			.switchIfEmpty(Observable.error(new Throwable("no element")))
			.filter(strings -> {
				for (String string : strings) {
					if (string.equals(mOrderUuid)) {
						return true;
					}
				}
				return null;
			})
			.compose(RxUtil.applySchedulers())
			.subscribe(
				list -> KLog.e(list),
				throwable -> KLog.e(throwable),
				() -> mView.hideIgnore()
			);
	}

	@Override
	public void unsubscribe() {
		super.unsubscribe();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void setOrderUuid(String orderUuid) {
		mOrderUuid = orderUuid;
	}

	@Override
	public String getOrderUuid() {
		return mOrderUuid;
	}

	@Override
	public void orderDetail() {
		mSubscriptions.add(mOrderRepository.reqOrderDetail(mOrderUuid,true)
			.map(OrderVO::createFrom)
			.compose(RxUtil.applySchedulers())
			.subscribe(vo -> {
				// Status 5 is routed to orderInvalid, which is phase 3, and the popup closes.
				if (vo.mainStatus == 5) {
					orderInvalid("订单已被乘客取消");
				} else {
					LatLng latLng = mUserRepository.getLatLng();
					mView.setOrderInfo(vo, latLng);
					reportOrder(vo.report);
				}
			}, ex -> {
				// Error code 20001 is treated as the order being taken by another driver, not as a
				// network failure.
				if (ex instanceof RequestError
					&& ((RequestError) ex).getErrCode() == 20001) {
					orderInvalid("订单已被其他司机抢走");
				} else {
					showNetworkError(ex, R.string.network_error, mView, mUserRepository);
				}
			}));
		// The timer starts whatever the request's outcome, in the phase the fields hold; for
		// example phase 0 with 3 seconds gives 2, 1, then 0, which switches to phase 1 with 15
		// seconds.
		mHandler.postDelayed(mTimerRun, 1000);
	}

	@Override
	public void grabOrder() {
		// The flag is set before the request so repeated taps send only one grab. subscribe() and a
		// failed request clear it.
		if (!mIsGrabing) {
			mIsGrabing = true;
			mSubscriptions.add(mOrderRepository.reqGrab(mOrderUuid)
				.map(OrderVO::createFrom)
				.throttleFirst(500, TimeUnit.MILLISECONDS)
				.compose(RxUtil.applySchedulers())
				.subscribe(orderVO -> {
						mView.grabSuccess(mOrderUuid);
						// After a grab succeeds, a SocketEvent is broadcast for this order, and a
						// second one is sent only when subStatus is 210.
						EventBus.getDefault().post(new SocketEvent(108, 2, "DDPD",
							mOrderUuid));
						if (orderVO.subStatus == 210) {
							EventBus.getDefault().post(new SocketEvent(108, 1,
								"SJCF", mOrderUuid));
						}
					},
					ex -> {
						// Cleared so the driver can retry, and so the phase 1 timeout can close
						// the popup.
						mIsGrabing = false;
						if (ex instanceof RequestError) {
							RequestError error = (RequestError) ex;
							// Codes 1001 to 1003 and 1100 show an invalid-order failure, and 1004
							// a conflict; any other code shows the generic network error.
							switch (error.getErrCode()) {
								case 1001:
								case 1002:
								case 1003:
								case 1100:
									grabFail("订单失效", error.getMessage());
									break;
								case 1004:
									grabFail("订单冲突", error.getMessage());
									break;
								default:
									showNetworkError(ex, R.string.network_error, mView, mUserRepository);
							}
						} else {
							showNetworkError(ex, R.string.network_error, mView, mUserRepository);
						}
					}));
		}
	}

	@Override
	public int driverType() {
		return mUserRepository.getDriverType();
	}

	@Override
	public void ignoringOrder() {
		// Other subscribers are notified with type 4000 before the repository records the ignore.
		EventBus.getDefault().post(new OrderEvent(4000, mOrderUuid));
		mOrderRepository.ignoringOrder(mOrderUuid);
	}

	@Override
	public void onDestory() {
		mHandler.removeCallbacks(mTimerRun);
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOrderEvent(OrderEvent event) {
		switch (event.type) {
			// These push types end the popup only when the push names the current order.
			case 1013:
			case 2002:
			case 3004:
			case 3006:
					if (event.obj1 != null) {
						SocketPushContent content = (SocketPushContent) event.obj1;
						if (mOrderUuid.equals(content.data.orderUuid)) {
							orderInvalid(content.data.content);
						}
					}
					break;
			case 2001: // 指派订单
				if (event.obj1 != null) {
					SocketPushContent socketPushContent = (SocketPushContent) event.obj1;
					// Replaces the current order and resets to phase 0 with BUFFER_TIME before
					// reloading the detail.
					mOrderUuid = socketPushContent.orderUuid;
					mTime = BUFFER_TIME;
					mBufferStatus = 0;
					mView.setAssign();
					orderDetail();
				}
				break;
			default:
				break;
		}
	}

	private Runnable mTimerRun = new Runnable() {
		@Override
		public void run() {
			// Removes any other pending tick, such as one posted again by orderDetail, so only one
			// countdown runs.
			mHandler.removeCallbacks(mTimerRun);
			mTime--;
			if (mTime <= 0) {
				switch (mBufferStatus) {
					case 0:
						mTime = GRAG_TIME;
						mBufferStatus = 1;
						break;
					case 1:
						mTime = 0;
						// During a grab the count is held at 0 and the timer keeps ticking, so the
						// popup stays until the grab result arrives.
						if (!mIsGrabing) {
							mView.showBuffering(mTime, mBufferStatus);
							mView.closeActivity();
							return;
						}
						break;
					case 2:
						mTime = 0;
						mView.showBuffering(mTime, mBufferStatus);
						mView.closeActivity();
						break;
					case 3:
						mTime = 0;
						mView.showBuffering(mTime, mBufferStatus);
						mView.closeActivity();
						break;
				}
			}
			mView.showBuffering(mTime, mBufferStatus);
			mHandler.postDelayed(mTimerRun, 1000);
		}
	};

	private void grabFail(String title, String failReason) {
		// A failed grab speaks the reason and then, in phase 2, closes the popup after three
		// ticks.
		mHandler.removeCallbacks(mTimerRun);
		mTtsManager.startSpeaking(failReason);
		mTime = BUFFER_TIME;
		mBufferStatus = 2;
		mView.grabFail(mTime,title , failReason);
		mHandler.postDelayed(mTimerRun, 1000);
	}

	/**
	 * Same flow as grabFail but in phase 3; a cancellation or push message shows for three seconds
	 * before the popup closes.
	 */
	private void orderInvalid(String invalid) {
		mHandler.removeCallbacks(mTimerRun);
		mTtsManager.startSpeaking(invalid);
		mTime = BUFFER_TIME;
		mBufferStatus = 3;
		mView.orderInvalid(mTime, invalid);
		mHandler.postDelayed(mTimerRun, 1000);
	}

	private void reportOrder(String report) {
		// TextUtils.isEmpty also accepts null, so a missing report falls back to the fixed
		// announcement.
		if (TextUtils.isEmpty(report)) {
			mTtsManager.startSpeaking("您有新的订单");
		} else {
			mTtsManager.startSpeaking(report);
		}
	}
}
