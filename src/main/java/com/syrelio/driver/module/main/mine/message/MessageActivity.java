/*
 * Shows messages in a pull-to-refresh list: refresh and load-more gestures go to the injected
 * MessagePresenter, and the View callbacks fill, extend or clear the MessageAdapter. Tapping an
 * item opens a details or wallet screen depending on its type, the header's right button confirms
 * before deleting all messages, and EventBus events of type 5000 mark one message as read.
 */
package com.syrelio.driver.module.main.mine.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.adapter.OnClickListener;
import com.cynemex.view.dialog.ExSweetAlertDialog;
import com.cynemex.view.xrecyclerview.IXRecyclerViewListener;
import com.cynemex.view.xrecyclerview.XRecyclerView;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.event.MsgEvent;
import com.syrelio.driver.module.main.mine.message.dagger.DaggerMessageComponent;
import com.syrelio.driver.module.main.mine.message.dagger.MessageModule;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsActivity;
import com.syrelio.driver.module.main.mine.wallet.MyWalletActivity;
import com.syrelio.driver.module.vo.MessageVO;
import com.syrelio.driver.widget.dialog.TwoSelectorDialog;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseActivity implements MessageContract.View{

	@Inject
	MessagePresenter mPresenter;

	@BindView(R.id.x_recycler_view)
	XRecyclerView mXRecyclerView;

	private MessageAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		// Binding must come first so mXRecyclerView exists for initView, and injection must
		// precede initListener, whose listeners and first onRefresh call mPresenter.
		ButterKnife.bind(this);
		EventBus.getDefault().register(this);
		DaggerMessageComponent.builder()
				.appComponent(Application.getAppComponent())
				.messageModule(new MessageModule(this)).build().inject(this);
		initView();
		initListener();
	}

	private void initView(){
		mAdapter = new MessageAdapter(this);
		mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mXRecyclerView.setAdapter(mAdapter);
	}

	private void initListener(){
		mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
			@Override
			public void onRefresh() {
				mPresenter.refresh();
			}

			@Override
			public void onLoadMore() {
				mPresenter.loadMore();
			}
		});
		mAdapter.setOnItemClickListener(new OnClickListener() {
			@Override
			public void onClick(int position, View view, Object data) {
				MessageVO item = (MessageVO) data;
				// Only types 1 and 3 navigate; a tap on any other type does nothing.
				if (item.type ==1 ){
					MessageDetailsActivity.start(MessageActivity.this, item);
				}else if (item.type==3){
					MyWalletActivity.start(MessageActivity.this,item.uuid,item.status);
				}
			}
		});
		// Starts the first load through the listener installed just above, so it needs both the
		// listener and the injected presenter in place.
		mXRecyclerView.onRefresh();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		mPresenter.unsubscribe();
	}

	@OnClick(R.id.tx_head_right)
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.tx_head_right:
				// Deletion happens only after the user confirms in a two-button dialog; cancel
				// just dismisses it.
				TwoSelectorDialog dialog = new TwoSelectorDialog(this,getResources().getString(R.string.confirm_clean_all),null);
				dialog.setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(ExSweetAlertDialog dialog) {
						dialog.dismiss();
						mPresenter.deleteAll();
					}
				}).setCancelClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(ExSweetAlertDialog sweetAlertDialog) {
						sweetAlertDialog.dismiss();
					}
				}).show();
				break;
		}
	}

	@Override
	public boolean isActive() {
		return false;
	}

	@Override
	public void setListFailed() {
		mXRecyclerView.loadFailed();
	}

	@Override
	public void setList(List<MessageVO> vos) {
		// Fewer than 10 items marks the last page: 7 items set load complete to true, while
		// exactly 10 set it to false so loadMore may run again. An empty list empties the adapter
		// and hides the load footer instead.
		if (vos.size() == 0) {
			mXRecyclerView.refreshComplete();
			mAdapter.setAll(vos);
			mXRecyclerView.setLoadHide();
		} else {
			mXRecyclerView.refreshComplete();
			if (vos.size() < 10) {
				mXRecyclerView.setLoadComplete(true);
			} else {
				mXRecyclerView.setLoadComplete(false);
			}
			mAdapter.setAll(vos);
		}
	}

	@Override
	public void appendList(List<MessageVO> vos) {
		// Same page-size rule as setList, but items are added after the existing ones rather than
		// replacing them; appending 3 items marks loading complete.
		if (vos.size() < 10) {
			mXRecyclerView.setLoadComplete(true);
		} else {
			mXRecyclerView.setLoadComplete(false);
		}
		mAdapter.addAll(vos);
	}

	@Override
	public void deleteSuccess() {
		toast(getResources().getString(R.string.delete_success));
		mAdapter.clear();
		mXRecyclerView.setLoadHide();
	}

	@Override
	public void deleteFail(int errorCode, String errorMsg) {
		toast(errorMsg);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MsgEvent event) {
		switch (event.type) {
			// Type 5000 carries the read message's uuid in obj1; the adapter stores it, and the
			// full redraw lets onBind set that item's status to 0x02. Other types are ignored.
			case 5000:
				String uuid = (String) event.obj1;
				KLog.i(uuid);
				mAdapter.setRead(uuid);
				mAdapter.notifyDataSetChanged();
				break;
			default:

				break;
		}
	}

}
