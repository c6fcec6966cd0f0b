/*
 * Wallet screen that shows the driver's balance and a poundage title, and whether withdrawal is
 * allowed, with links to the withdrawal, bill, withdrawal-record and rules screens. onCreate binds
 * the views and builds the Dagger graph that injects the presenter. If the activity was started
 * with a message id, onCreate also asks the presenter to update that message's status. Wallet data
 * is requested on every onResume and on each pull-to-refresh. The presenter answers through
 * showDriverInfo and updateSuccess.
 */
package com.syrelio.driver.module.main.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.event.MsgEvent;
import com.syrelio.driver.module.main.mine.wallet.dagger.DaggerMyWalletComponent;
import com.syrelio.driver.module.main.mine.wallet.dagger.MyWalletModule;
import com.syrelio.driver.module.vo.MyWalletVO;
import com.syrelio.driver.util.Navigate;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MyWalletActivity extends BaseActivity implements MyWalletContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * These are the intent extra keys that start writes and onCreate reads.
     */
    public static final String MESSAGE_UUID = "MESSAGE_UUID";
    public static final String MESSAGE_STATUS = "MESSAGE_STATUS";

    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_poundage_title)
    TextView mTvPoundageTitle;
    @BindView(R.id.btn_withdrawal)
    Button mBtnWithdrawal;
    @BindView(R.id.rl_bill)
    RelativeLayout mRlBill;
    @BindView(R.id.rl_withdrawal_record)
    RelativeLayout mRlWithdrawalRecord;
    @BindView(R.id.rl_specification)
    RelativeLayout mRlSpecification;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Inject
    MyWalletPresenter mPresenter;

    /**
     * messageId may be null, in which case onCreate skips the message update; messageStatus is
     * passed on as given.
     */
    public static void start(Context context, String messageId, int messageStatus) {
        Intent starter = new Intent(context, MyWalletActivity.class);
        starter.putExtra(MESSAGE_UUID, messageId);
        starter.putExtra(MESSAGE_STATUS, messageStatus);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);

        // Injection must come after ButterKnife.bind and before any use of mPresenter. The module
        // supplies this activity as the view the presenter reports back to.
        DaggerMyWalletComponent.builder()
                .appComponent(Application.getAppComponent())
                .myWalletModule(new MyWalletModule(this))
                .build()
                .inject(this);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        String mesUUID = getIntent().getStringExtra(MESSAGE_UUID);
        // A missing status extra reads as 0. The update runs whenever an id is present, whatever
        // the status value is.
        int mesStatus = getIntent().getIntExtra(MESSAGE_STATUS, 0);
        if (mesUUID != null) {
            mPresenter.updateMsg(mesUUID, mesStatus);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requesting here, rather than only in onCreate, reloads the wallet each time the screen
        // comes back to the foreground.
        mPresenter.reqDriverInfo();
    }

    @OnClick({R.id.img_head_left, R.id.btn_withdrawal, R.id.rl_bill, R.id.rl_withdrawal_record, R.id.rl_specification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_head_left:
                finish();
                break;
            case R.id.btn_withdrawal:
                Navigate.openWithdrawal(this);
                break;
            case R.id.rl_bill:
                Navigate.openBill(this);
                break;
            case R.id.rl_withdrawal_record:
                Navigate.openWithdrawalRecord(this);
                break;
            case R.id.rl_specification:
                Navigate.openRules(this);
                break;
        }
    }

    @Override
    public int getBarColor() {
        return R.color.theme_color;
    }

    @Override
    public boolean isActive() {
        return false;
    }


    @Override
    public void showDriverInfo(MyWalletVO walletVO) {
        // This stops the spinner that a pull-to-refresh started.
        mSwipeRefreshLayout.setRefreshing(false);

        // Shows one decimal place, so a balance of 12.345 appears as "12.3". The default locale
        // applies, so the decimal separator can differ by device.
        mTvBalance.setText(String.format("%.01f", walletVO.balance));
        mTvPoundageTitle.setText(walletVO.poundageTitle);
        // Only the value 1 enables the button. Any other value disables it and switches to the
        // non-pressable background.
        if (walletVO.canWishdraw == 1) {
            mBtnWithdrawal.setEnabled(true);
            mBtnWithdrawal.setBackgroundResource(R.drawable.sel_dark_btn);
        } else {
            mBtnWithdrawal.setEnabled(false);
            mBtnWithdrawal.setBackgroundResource(R.drawable.dra_dark_btn_cant_press);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.reqDriverInfo();
    }

    @Override
    public void updateSuccess(String messageId) {
        // Posts a MsgEvent with code 5000 and the message id on the default EventBus, so
        // subscribers elsewhere learn that this message was updated.
        EventBus.getDefault().post(new MsgEvent(5000, messageId));
    }
}
