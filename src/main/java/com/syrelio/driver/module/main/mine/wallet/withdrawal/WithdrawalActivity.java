/*
 * Runs the withdrawal screen. onCreate injects a WithdrawalPresenter, shows zero amounts and asks
 * the presenter for driver info, which comes back through showDriverInfo and is kept in vo.
 * Tapping a payout row in onClick sets collectType and highlights that row. Typing an amount runs
 * onTextChanged, which trims the input to one decimal, normalises a leading zero and shows the
 * amount left after the fee. The withdraw button runs withdrawal(), which checks account, amount,
 * balance, fee and password before calling the presenter; the result returns via withdrawalSucc or
 * withdrawalFail.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cynemex.view.HeadView;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.main.mine.wallet.withdrawal.dagger.DaggerWithdrawalComponent;
import com.syrelio.driver.module.main.mine.wallet.withdrawal.dagger.WithdrawalModule;
import com.syrelio.driver.module.vo.WithdrawalVO;
import com.syrelio.driver.util.Navigate;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class WithdrawalActivity extends BaseActivity implements WithdrawalContract.View {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_withdrawal_to_the_card)
    TextView mTvWithdrawalToTheCard;
    @BindView(R.id.tv_withdrawal_to_the_weixin)
    TextView mTvWithdrawalToTheWeixin;
    @BindView(R.id.tv_withdrawal_to_the_zhifubao)
    TextView mTvWithdrawalToTheZhifubao;
    @BindView(R.id.iv_hook1)
    ImageView mIvHook1;
    @BindView(R.id.iv_hook2)
    ImageView mIvHook2;
    @BindView(R.id.iv_hook3)
    ImageView mIvHook3;
    @BindView(R.id.tv_account_name)
    TextView mTvAccountName;
    @BindView(R.id.tv_can_be_withdrawal_amount)
    TextView mTvCanBeWithdrawalAmount;
    @BindView(R.id.tv_the_actual_to_account)
    TextView mTvTheActualToAccount;
    @BindView(R.id.btn_withdrawal)
    Button mBtnWithdrawal;
    @BindView(R.id.et_withdrawal_account)
    EditText mEtWithdrawalAccount;
    @BindView(R.id.et_withdrawal_money)
    EditText mEtWithdrawalMoney;
    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    /**
     * Null until showDriverInfo runs; holds the balance, fee type, fixed fee and percent rate that
     * every fee calculation reads.
     */
    private WithdrawalVO vo;
    private static final int WITHDRAWAL_TO_CARD = 1;
    private static final int WITHDRAWAL_TO_WEIXIN = 2;
    private static final int WITHDRAWAL_TO_ZHIFUBAO = 3;
    /**
     * Only the card method is charged a fee in withdrawal() and onTextChanged; the other two
     * methods get a fee of zero.
     */
    private int collectType = WITHDRAWAL_TO_CARD;
    /**
     * Maximum number of digits kept after the decimal point in the amount field.
     */
    private static final int DECIMAL_DIGITS = 1;
    @Inject
    WithdrawalPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps screenshots and screen captures from showing this window, which holds
        // a password field and account data.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE ,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_withdrawal);
        ButterKnife.bind(this);

        // Passes this activity as the view and fills mPresenter; it must run before reqDriverInfo
        // below uses the presenter.
        DaggerWithdrawalComponent.builder().appComponent(Application.getAppComponent()).withdrawalModule(new WithdrawalModule(this)).build().inject(this);
        // Placeholder figures shown until showDriverInfo replaces them.
        mTvCanBeWithdrawalAmount.setText(getString(R.string.can_be_withdrawal_amount, "0.0"));
        mTvTheActualToAccount.setText(getString(R.string.the_actual_to_account, "0.0"));

        mPresenter.reqDriverInfo();
    }

    @OnClick({R.id.rl_withdrawal_to_the_card, R.id.rl_withdrawal_to_the_weixin, R.id.rl_withdrawal_to_the_zhifubao, R.id.rl_account_name, R.id.btn_withdrawal})
    public void onClick(View view) {
        double poundage = 0;
        switch (view.getId()) {
            case R.id.rl_withdrawal_to_the_card:
                collectType = WITHDRAWAL_TO_CARD;
                // An empty amount field counts as 0.0.
                double withdrawalMoney2 = Double.parseDouble(TextUtils.isEmpty(mEtWithdrawalMoney.getText().toString())?"0.0" :mEtWithdrawalMoney.getText().toString());
                // Card fee rule: no fee before driver info arrives, a fixed poundageMoney when
                // poundageType is 1, otherwise a percentage of the amount. For example, 200 at
                // percent 0.5 gives a fee of 1.0, so 199.0 is shown.
                if (vo == null) {
                    poundage = 0;
                } else if (vo.poundageType == 1) {
                    poundage = vo.poundageMoney;
                } else {
                    poundage = withdrawalMoney2 * vo.percent / 100;
                }
                 withdrawalMoney2 = withdrawalMoney2 - poundage;
                // Clamped so that a fixed fee larger than the amount shows 0 instead of a negative
                // figure.
                if (withdrawalMoney2<0) {
                    withdrawalMoney2 = 0;
                }
                mTvTheActualToAccount.setText(getString(R.string.the_actual_to_account, withdrawalMoney2 + ""));

                mTvWithdrawalToTheCard.setTextColor(getResources().getColor(R.color.text_4f5a67));
                mTvWithdrawalToTheWeixin.setTextColor(getResources().getColor(R.color.text_9ea7b1));
                mTvWithdrawalToTheZhifubao.setTextColor(getResources().getColor(R.color.text_9ea7b1));
                mIvHook1.setVisibility(View.VISIBLE);
                mIvHook2.setVisibility(View.GONE);
                mIvHook3.setVisibility(View.GONE);
                break;
            case R.id.rl_withdrawal_to_the_weixin:
                collectType = WITHDRAWAL_TO_WEIXIN;
                // This method carries no fee, so the typed amount is shown unchanged.
                String  withdrawalMoney = TextUtils.isEmpty(mEtWithdrawalMoney.getText().toString())?"0.0" : mEtWithdrawalMoney.getText().toString();

                mTvTheActualToAccount.setText(getString(R.string.the_actual_to_account, withdrawalMoney));
                mTvWithdrawalToTheCard.setTextColor(getResources().getColor(R.color.text_9ea7b1));
                mTvWithdrawalToTheWeixin.setTextColor(getResources().getColor(R.color.text_4f5a67));
                mTvWithdrawalToTheZhifubao.setTextColor(getResources().getColor(R.color.text_9ea7b1));
                mIvHook1.setVisibility(View.GONE);
                mIvHook2.setVisibility(View.VISIBLE);
                mIvHook3.setVisibility(View.GONE);
                break;
            case R.id.rl_withdrawal_to_the_zhifubao:
                collectType = WITHDRAWAL_TO_ZHIFUBAO;
                String  withdrawalMoney3 = TextUtils.isEmpty(mEtWithdrawalMoney.getText().toString())?"0.0" : mEtWithdrawalMoney.getText().toString();
                mTvTheActualToAccount.setText(getString(R.string.the_actual_to_account, withdrawalMoney3));
                mTvWithdrawalToTheCard.setTextColor(getResources().getColor(R.color.text_9ea7b1));
                mTvWithdrawalToTheWeixin.setTextColor(getResources().getColor(R.color.text_9ea7b1));
                mTvWithdrawalToTheZhifubao.setTextColor(getResources().getColor(R.color.text_4f5a67));
                mIvHook1.setVisibility(View.GONE);
                mIvHook2.setVisibility(View.GONE);
                mIvHook3.setVisibility(View.VISIBLE);
                break;
            // The account name comes from driver info and cannot be edited; tapping it only shows
            // a message.
            case R.id.rl_account_name:
                toast(getResources().getString(R.string.can_not_change));
                break;
            case R.id.btn_withdrawal:
                withdrawal();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. The presenter is called only
     * with a non-empty account, a positive amount within vo.balance, an amount that covers the fee
     * and a non-empty password.
     */
    public void withdrawal() {
        String collectAccount = mEtWithdrawalAccount.getText().toString();
        if (TextUtils.isEmpty(collectAccount)) {
            toast(getResources().getString(R.string.please_input_card_number));
            return;
        }
        // Card numbers must be digits only; the other methods accept any non-empty account.
        if(collectType == WITHDRAWAL_TO_CARD && !checkAccount(collectAccount)){
            toast(getResources().getString(R.string.invalid_format));
            return;
        }
        if (TextUtils.isEmpty(mEtWithdrawalMoney.getText().toString())) {
            toast(getResources().getString(R.string.please_input_money));
            return;
        }

        double withdrawalMoney = Double.parseDouble(mEtWithdrawalMoney.getText().toString());
        if (withdrawalMoney <= 0) {
            toast(getResources().getString(R.string.withdrawal_amount_more_than_zero));
            return;
        }

        // A null vo also blocks submission, because without driver info there is no balance to
        // check against.
        if(vo == null || withdrawalMoney>vo.balance){
            toast(getResources().getString(R.string.withdrawal_amount_exceeds_the_limit));
            return;
        }
        double poundage = 0;
        if(collectType == WITHDRAWAL_TO_WEIXIN || collectType == WITHDRAWAL_TO_ZHIFUBAO){
            poundage = 0;
        }else if (vo.poundageType == 1) {
            poundage = vo.poundageMoney;
        } else {
            poundage = withdrawalMoney * vo.percent / 100;
        }

        // For example, a fixed fee of 2 blocks a withdrawal of 1.5.
        if (withdrawalMoney < poundage) {
            toast(getResources().getString(R.string.withdrawal_amount_is_not_enough_to_pay_the_fees));
            return;
        }
        String password = mEtLoginPassword.getText().toString();
        if(TextUtils.isEmpty(password)){
            toast(getResources().getString(R.string.for_security_please_enter_the_password));
            return;
        }
        // The amount is sent as the string form of the parsed double, so a typed "50" is sent as
        // "50.0".
        mPresenter.withdrawal(withdrawalMoney + "", collectAccount, collectType, password);

    }
    /**
     * Matches zero or more digits over the whole string, so an empty string would pass;
     * withdrawal() rejects an empty account before calling this.
     */
    public boolean checkAccount(String collectAccount){
        Pattern p = Pattern.compile("[0-9]*"); // 正则表达式
        Matcher m = p.matcher(collectAccount); // 操作的字符串
        return m.matches();
    }
    /**
     * Each setText below fires this method again through the text watcher with the corrected text,
     * and then this outer call carries on with its local s.
     */
    @OnTextChanged(R.id.et_withdrawal_money)
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (!TextUtils.isEmpty(s.toString()) && s.toString().contains(".")) {
            // Counts the digits after the first point. For example, "12.345" has 3 digits, more
            // than 1, so it is cut to "12.3" and the cursor is moved to the end.
            if (s.length() - 1 - s.toString().indexOf(".") > DECIMAL_DIGITS) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + DECIMAL_DIGITS + 1);
                mEtWithdrawalMoney.setText(s);
                mEtWithdrawalMoney.setSelection(s.length());
            }
        }
        if (!TextUtils.isEmpty(s.toString())) {
            // A lone "." becomes "0." with the cursor placed after the point.
            if (s.toString().trim().equals(".")) {
                s = "0" + s;
                mEtWithdrawalMoney.setText(s);
                mEtWithdrawalMoney.setSelection(2);
            }
        }

        if (!TextUtils.isEmpty(s.toString())) {
            // A leading 0 may only be followed by a point. For example, "05" is reset to "0", and
            // the method returns without updating the net amount.
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    mEtWithdrawalMoney.setText(s.subSequence(0, 1));
                    mEtWithdrawalMoney.setSelection(1);
                    return;
                }
            }
        }
        // Same fee rules as withdrawal(), except that a null vo gives no fee instead of blocking.
        double poundage = 0;
        if(collectType == WITHDRAWAL_TO_WEIXIN || collectType == WITHDRAWAL_TO_ZHIFUBAO){
            poundage = 0;
        }else if (vo == null) {
            poundage = 0;
        }else if (vo.poundageType == 1) {
            poundage = vo.poundageMoney;
        } else {
            poundage = Double.parseDouble(TextUtils.isEmpty(s.toString()) ? "0" : s.toString()) * vo.percent / 100;
        }
        // The net amount shown is the typed amount less the fee, floored at 0. For example, 100
        // with a fixed fee of 2 shows 98.0.
        double withdrawalMoney = Double.parseDouble(TextUtils.isEmpty(s.toString())?"0" : s.toString());
        withdrawalMoney = withdrawalMoney - poundage;
        if(withdrawalMoney<0){
            withdrawalMoney = 0;
        }

        mTvTheActualToAccount.setText(getString(R.string.the_actual_to_account, ""+withdrawalMoney));
    }

    @Override
    public int getBarColor() {
        return R.color.theme_color;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Stores vo for later fee checks. Shows the driver name, the balance formatted to one decimal
     * (12.345 shows as 12.3), and the card fee as either a fixed amount with a unit suffix or a
     * percentage.
     */
    @Override
    public void showDriverInfo(WithdrawalVO vo) {

        this.vo = vo;
        mTvAccountName.setText(vo.driverName);
        mTvCanBeWithdrawalAmount.setText(getString(R.string.can_be_withdrawal_amount, String.format("%.01f",vo.balance)));
        if (vo.poundageType == 1) {
            mTvWithdrawalToTheCard.setText(getString(R.string.withdrawal_to_the_card2, vo.poundageMoney + "元"));
        } else {
            mTvWithdrawalToTheCard.setText(getString(R.string.withdrawal_to_the_card2, vo.percent + "%"));
        }

    }

    @Override
    public void withdrawalSucc() {
        toast(getResources().getString(R.string.withdrawal_success));
        Navigate.openWithdrawalRecord(this);
        finish();
    }

    @Override
    public void withdrawalFail(int errCode, String errMsg) {
        // Only the message is shown; errCode is not used here.
        toast(errMsg);
    }
}
