/*
 * Shows one withdrawal record. onCreate binds the views, builds the component so mPresenter is
 * set, then asks the presenter for the record whose uuid came in the intent. The presenter replies
 * through showWithdrawalDetails, which writes every text field and blanks any it has no value for.
 * onDestroy calls the presenter's unsubscribe before the base class teardown.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynemex.utils.TypeUtils;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger.DaggerWithdrawDetailsComponent;
import com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger.WithdrawDetailsModule;
import com.syrelio.driver.module.vo.WithdrawDetailVO;
import com.syrelio.driver.util.TimeUtils;

import javax.inject.Inject;

/**
 * Details of one withdrawal; Navigate.openWithdrawaleDetail passes the record's uuid as "cashUuid".
 */
public class WithdrawDetailsActivity extends BaseActivity implements WithdrawDetailsContract.View {

    @Inject
    WithdrawDetailsPresenter mPresenter;

    @BindView(R.id.tv_withdraw_fee)
    TextView tv_withdraw_fee;
    @BindView(R.id.tv_withdraw_way)
    TextView tv_withdraw_way;
    @BindView(R.id.tv_withdraw_account_name)
    TextView tv_withdraw_account_name;
    @BindView(R.id.tv_withdraw_account)
    TextView tv_withdraw_account;
    @BindView(R.id.tv_poundage)
    TextView tv_poundage;
    @BindView(R.id.tv_apply_time)
    TextView tv_apply_time;
    @BindView(R.id.tv_audit_time)
    TextView tv_audit_time;
    @BindView(R.id.tv_audit_result)
    TextView tv_audit_result;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_details);
        // Views are bound before the request is made, because the presenter's reply writes into
        // these fields.
        ButterKnife.bind(this);
        DaggerWithdrawDetailsComponent.builder()
                .appComponent(Application.getAppComponent())
                .withdrawDetailsModule(new WithdrawDetailsModule(this))
                .build()
                .inject(this);
        // A missing extra passes null on to the presenter and then to the repository call.
        mPresenter.reqWithdrawalDetails(getIntent().getStringExtra("cashUuid"));
    }

    @Override
    protected void onDestroy() {
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void showWithdrawalDetails(WithdrawDetailVO detail) {
        // money goes through TypeUtils.getValue2 and is then placed into the R.string.yuan format;
        // poundage below is shown the same way.
        tv_withdraw_fee.setText(getString(R.string.yuan, TypeUtils.getValue2(detail.money)));
        // collectType as WithdrawalActivity sends it: 1 card, 2 and 3 the two wallet apps.
        switch (detail.way) {
            case 1:
                tv_withdraw_way.setText(R.string.withdraw_way_card);
                break;
            case 2:
                tv_withdraw_way.setText(R.string.withdraw_way_weixin);
                break;
            case 3:
                tv_withdraw_way.setText(R.string.withdraw_way_zhifubao);
                break;
            // Any other code, 0 included, sets empty text, so a reused view never keeps an older
            // label.
            default:
                tv_withdraw_way.setText("");
                break;
        }
        tv_withdraw_account_name.setText(detail.accountName);
        tv_withdraw_account.setText(detail.account);
        tv_poundage.setText(getString(R.string.yuan, TypeUtils.getValue2(detail.poundage)));
        // A time of 0 or less shows blank instead of a date formatted from zero.
        tv_apply_time.setText(detail.applyTime > 0 ? TimeUtils.paseDateAndTime(detail.applyTime) : "");
        // auditTime stays 0 until the withdrawal has been handled.
        tv_audit_time.setText(detail.auditTime > 0 ? TimeUtils.paseDateAndTime(detail.auditTime) : "");
        // Same status codes as the record list: 1 in review, 2 success, 3 failure.
        int status = detail.status == null ? 0 : detail.status;
        // status is a nullable Integer and is turned into 0 first, so unboxing can't throw; 0 then
        // falls to the blank default.
        switch (status) {
            case 1:
                tv_audit_result.setText(R.string.in_review);
                break;
            case 2:
                tv_audit_result.setText(R.string.withdrawal_success);
                break;
            case 3:
                tv_audit_result.setText(R.string.withdrawal_failure);
                break;
            default:
                tv_audit_result.setText("");
                break;
        }
        // A null or empty remark is written as an empty string.
        tv_remark.setText(TextUtils.isEmpty(detail.remark) ? "" : detail.remark);
    }
}
