/*
 * Shows the driver's ongoing carpool order and lets one slide gesture advance it, with the screen
 * content driven by the order state. onCreate binds the views, fills them from the static
 * unionOrderDto and listPassengers in ShareOrderState, and registers for ShareOrderEvent on
 * EventBus. A slide calls the ShareOrderState action that matches the current order state. The
 * screen is redrawn only when an event arrives, because each event ends by refreshing the slide
 * button from the current order state.
 */
package com.syrelio.driver.module.shareorder;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cynemex.utils.DateUtil;
import com.cynemex.utils.text.StringUtil;
import com.cynemex.view.HeadView;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.amap.navi.TTSController;
import com.syrelio.driver.util.TipsUtils;
import com.syrelio.driver.widget.SlideView;
import com.syrelio.driver.widget.TextViewPlus;
import com.syrelio.driver.widget.dialog.DialogCreator;
import com.syrelio.driver.widget.dialog.OnDefaultListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.syrelio.driver.module.shareorder.ShareOrderState.arrivedUnionOrder;
import static com.syrelio.driver.module.shareorder.ShareOrderState.departUnionOrder;
import static com.syrelio.driver.module.shareorder.ShareOrderState.getShareOrderState;
import static com.syrelio.driver.module.shareorder.ShareOrderState.getUnionOrderDetail;
import static com.syrelio.driver.module.shareorder.ShareOrderState.listPassengers;
import static com.syrelio.driver.module.shareorder.ShareOrderState.originDriverOrder;
import static com.syrelio.driver.module.shareorder.ShareOrderState.unionOrderDto;

/**
 * 拼车进行中界面，显示内容依赖于订单的状态
 */
public class ShareOrderOngoingActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Public and static so it can be read without an instance; it is true from onCreate until
	 * onDestroy, or until the order is cleared as cancelled or completed.
	 */
	public static boolean isShow = false;
	TextView tv_order_no;
	TextViewPlus tv_time, tv_status, tv_route, tv_stations;

	SlideView slide_action;
	ListView tv_passengers;

	TextView tv_passengers_empty;
	Dialog dialog;
	Dialog dialogTips;
    ShareOrderAdapter shareOrderAdapter;

	HeadView mHeadView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isShow = true;
		setContentView(R.layout.fragment_share_order_ongoing);

		tv_order_no = (TextView) findViewById(R.id.tv_order_no);
		tv_time = (TextViewPlus) findViewById(R.id.tv_time);
		tv_status = (TextViewPlus) findViewById(R.id.tv_status);
		tv_route = (TextViewPlus) findViewById(R.id.tv_route);
		tv_stations = (TextViewPlus) findViewById(R.id.tv_stations);

		tv_passengers = (ListView) findViewById(R.id.tv_passengers);
		tv_passengers_empty = (TextView) findViewById(R.id.tv_passengers_empty);
		slide_action = (SlideView) findViewById(R.id.slide_action);
        mHeadView = (HeadView) findViewById(R.id.head_view);
		mHeadView.setLeftVisibility(false);
        shareOrderAdapter = new ShareOrderAdapter(this);
		// The adapter gets the shared passenger list, so status edits made here, as in the confirm
		// path below, change the same list the adapter is given.
		shareOrderAdapter.setListView(listPassengers);
		// Runs before the slide listener and EventBus registration, so the first screen comes only
		// from the static order data already loaded.
		setView();
		slide_action.setOnSlideListener(new SlideView.SlideListener() {

			@Override
			public void onSlideOver() {
				KLog.e("---------滑动--------");
				// The state is read when the slide finishes, not when the screen was built, so it
				// follows any update made by earlier events.
				switch (unionOrderDto.getOrderState()) {

					case 1://1 待出发 点击出发,判断是否所有乘客已上车，未上车则提示是否继续出发
						boolean isAllPassengerGetOn = true;
						// A status below 3 counts as not yet on board; for statuses [4, 2] the
						// loop stops at index 1 and the confirm dialog is shown.
						for (int i = 0; i < listPassengers.size(); i++) {
							if (listPassengers.get(i).getPassengerStatus() < 3) {
								isAllPassengerGetOn = false;
								break;
							}
						}
						if (!isAllPassengerGetOn) {
							dialog = DialogCreator.defaultDialog(ShareOrderOngoingActivity.this, "还有乘客未有上车，确认接到全部乘客吗？", true, new OnDefaultListener() {

								@Override
								public void onCancel() {

									// Cancelling restores the pickup label and resets the slide,
									// so the driver can slide again once the rest board.
									slide_action.setEnabled(true);
									slide_action.setActivated(true);
									slide_action.setContent("接到乘客");
									slide_action.resetView();
									dialog.dismiss();
								}

								@Override
								public void onComfig() {
									// After the driver confirms, the order departs anyway and
									// every passenger in the shared list is marked 4 locally.
									departUnionOrder(unionOrderDto.getUnionUuid());
									// 将所有乘客状态设为 4
									for (int i = 0; i < listPassengers.size(); i++) {
										listPassengers.get(i).setPassengerStatus(4);
									}
									dialog.dismiss();
								}
							});
							dialog.show();
						} else {
							// 行程开始
							departUnionOrder(unionOrderDto.getUnionUuid());
						}
						break;
					case 0:// 0 等待司机接
						// The pending tips are stopped before the arrival call for state 0.
						TipsUtils.stopTips(getApplicationContext());
						// 司机到达上车点,滑动
						originDriverOrder(unionOrderDto.getUnionUuid());
						break;
					case 2: //2 行程开始 点击到达目的地
						arrivedUnionOrder(unionOrderDto.getUnionUuid());
						break;
					// Cancelled and completed (case 3) share the same steps: stop events, clear
					// isShow, drop the shared order and close.
					case -1:// -1 取消 点击 已取消
						EventBus.getDefault().unregister(ShareOrderOngoingActivity.this);
						ShareOrderOngoingActivity.isShow = false;
						KLog.e( "-----------set unionOrderDto=null------\n");
						unionOrderDto = null;
						finish();
						break;
					case 3:// 3 已完成
						EventBus.getDefault().unregister(ShareOrderOngoingActivity.this);
						ShareOrderOngoingActivity.isShow = false;
						KLog.e( "-----------set unionOrderDto=null------\n");
						unionOrderDto = null;
						finish();
						break;
				}
			}
		});
		// Registration comes after the views and adapter exist, because each handled event touches
		// them.
		EventBus.getDefault().register(this);
		mTtsManager = TTSController.getInstance(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isShow = false;
		// Unregistering here also covers an activity closed by the system rather than by the
		// slide.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Runs on the main thread because every branch updates views or shows a dialog. Codes with a
	 * ret check refresh the list when ret is 0 and otherwise show the event message.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void OnShareOrderEvent(ShareOrderEvent event) {
		switch (event.event) {

		case 10000:
			KLog.e ( "------------司机有拼车订单 ---------\n");
			break;
		case 10001:

			shareOrderAdapter.notifyDataSetChanged();
			break;
		case 10002:
			KLog.e("--------ShareOrderOngoingActivity收到拼车订单调整-----\n");
			mTtsManager.startSpeaking("您的拼车订单信息已经调整，请注意订单变化。");
			setView();
			// The screen is redrawn from the current data first, then a fresh order detail is
			// requested with the same union id.
			getUnionOrderDetail(unionOrderDto.getUnionUuid());
			break;
		case 10003:
			KLog.e("--------ShareOrderOngoingActivity收到拼车订单取消-----\n");
			mTtsManager.startSpeaking("您的拼车订单已取消。");
			setView();
			break;
		case 10004:
			shareOrderAdapter.notifyDataSetChanged();
			break;
		case 10005:
			if (event.getRet() == 0) {
				shareOrderAdapter.notifyDataSetChanged();
			} else {
				showMsg(event.getMsg());
			}

			break;
		case 10006:
			if (event.getRet() == 0) {

				shareOrderAdapter.notifyDataSetChanged();
			} else {
				showMsg(event.getMsg());
			}
			break;
		case 10007:
			if (event.getRet() == 0) {
				mTtsManager.startSpeaking("您已到达乘客上车点，请安排乘客按顺序上车！");
				shareOrderAdapter.notifyDataSetChanged();
			} else {
				showMsg(event.getMsg());
			}

			break;
		case 10008:
			if(event.getRet() == 0){
				mTtsManager.startSpeaking("行程已经开始，请提醒乘客系好安全带，注意行车安全。");
				shareOrderAdapter.notifyDataSetChanged();
			} else {
				showMsg(event.getMsg());
			}
			break;
		case 10009:
			if (event.getRet() == 0) {
				mTtsManager.startSpeaking("已到达目的地，请提醒乘客请勿遗落物品，并注意让乘客按顺序安全下车。");
				shareOrderAdapter.notifyDataSetChanged();
			} else {
				showMsg(event.getMsg());
			}

			break;

		}
		// Every event ends here, so the slide and status text follow the latest order state; this
		// is skipped once the order has been cleared.
		if(unionOrderDto!= null){
			setSlideView(unionOrderDto.getOrderState());
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		// Returns false without calling super, so key-up events stop here and are reported as not
		// handled.
		return false;
	}

	// 滑动按钮显示
	private void setSlideView(int flag) {
		// Each known state sets the slide label and the status text; a state outside -1 to 3 only
		// resets the slide.
		switch (flag) {
		case -1://-1
			slide_action.setContent("已取消");
			slide_action.setActivated(true);
			slide_action.setEnabled(true);
			tv_status.setText(getShareOrderState(unionOrderDto.getOrderState()));
			break;
			case 0://0
				slide_action.setContent("到达上车点");
				slide_action.setActivated(true);
				slide_action.setEnabled(true);
				tv_status.setText(getShareOrderState(unionOrderDto.getOrderState()));
				break;
			case 1://1  待出发
				slide_action.setContent("接到乘客");
				slide_action.setActivated(true);
				slide_action.setEnabled(true);
				tv_status.setText(getShareOrderState(unionOrderDto.getOrderState()));
				break;
		case 2://2
			slide_action.setContent("到达目的地");
			slide_action.setActivated(true);
			slide_action.setEnabled(true);
			tv_status.setText(getShareOrderState(unionOrderDto.getOrderState()));
			break;

			case 3://3
				slide_action.setContent("确认完成");
				// Completed is the only state that disables the slide, so a finished order can no
				// longer take a slide.
				slide_action.setActivated(false);
				slide_action.setEnabled(false);
				tv_status.setText(getShareOrderState(unionOrderDto.getOrderState()));
				break;
		}
		// Always runs, so the slide thumb returns to its start even when the state did not change.
		slide_action.resetView();
	}

	private void setView() {

		KLog.e("--------重设界面信息-----\n");
		// The adapter and empty view are set again on each call; the empty view shows whenever the
		// passenger list has no rows.
		tv_passengers.setAdapter(shareOrderAdapter);
		tv_passengers.setEmptyView(tv_passengers_empty);
		shareOrderAdapter.notifyDataSetChanged();

		// With no order loaded, only the passenger list is refreshed and the header fields keep
		// their old text.
		if (unionOrderDto!= null) {
			tv_order_no.setText("订单号:" + unionOrderDto.getUnionUuid());
			tv_time.setText(DateUtil.getAppointmentTime(unionOrderDto.getCreateTime().getTime()));
			tv_status.setText(getShareOrderState(unionOrderDto.getOrderState()));
			setSlideView(unionOrderDto.getOrderState());
			tv_route.setText(unionOrderDto.getRouteName());
			// An empty station string shows the 'none' text instead of a bare prefix.
			if(StringUtil.isEmpty(unionOrderDto.getRouteStations())){
				tv_stations.setText("途经：无");
			}else{
				tv_stations.setText("途经：" + unionOrderDto.getRouteStations());
			}
		}

	}

	/**
	 * Both buttons only dismiss the dialog; the field keeps the latest instance so the listener
	 * can close it.
	 */
	private void showMsg(String msg) {
		dialogTips = DialogCreator.defaultDialog(this, msg, false, new OnDefaultListener() {

			@Override
			public void onCancel() {
				dialogTips.dismiss();
			}

			@Override
			public void onComfig() {
				dialogTips.dismiss();
			}
		});
		dialogTips.show();
	}

	/**
	 * Assigned at the end of onCreate and used by the event handler for spoken prompts.
	 */
	protected TTSController mTtsManager;
}
