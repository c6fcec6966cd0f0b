/*
 * Lets a user set a new password, either during first login or after a forgotten password.
 * onCreate reads the phone, ID card, code and first-login flag from the launching intent, injects
 * the presenter and sets up the field. On submit, those extras and the trimmed password go to the
 * presenter. The presenter calls back resetSuccess, which posts a user event and moves to the next
 * screen. Submit is enabled only while the field holds at least eight characters.
 */
package com.syrelio.driver.module.account.newpwd;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.text.RegUtils;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.module.account.firstlogin.FirstLoginActivity;
import com.syrelio.driver.module.account.newpwd.dagger.DaggerNewPwdComponent;
import com.syrelio.driver.module.account.newpwd.dagger.NewPwdModule;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.util.SpaceFilter;
import com.syrelio.driver.widget.EditTextPlus;
import com.syrelio.driver.widget.ImageViewPlus;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class NewPwdActivity extends BaseActivity implements NewPwdContract.View{
    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_submit)
    AppCompatButton mBtnSubmit;
    @BindView(R.id.et_new_pwd)
    EditTextPlus mEtNewPwd;
    @BindView(R.id.iv_switch)
    ImageViewPlus mIvSwitch;
    @BindView(R.id.keyboard_view)
    KeyboardView mKeyboardView;
    String mPhone;
    String mIdCard;
    String mCode;
    boolean mIsFirstLogin;
    @Inject
    NewPwdPresenter mPresenter;

    /**
     * Extras are written under the same keys that onCreate reads back; a missing ISFIRSTLOGIN
     * extra is read as false.
     */
    public static void actionStart(Context context, String phone, boolean isFirstLogin, String idCard, String code){
        Intent intent = new Intent(context, NewPwdActivity.class);
        intent.putExtra("PHONE", phone);
        intent.putExtra("ISFIRSTLOGIN", isFirstLogin);
        intent.putExtra("IDCARD", idCard);
        intent.putExtra("CODE", code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pwd);
        ButterKnife.bind(this);
        // Injection runs after ButterKnife binding and before any click can reach mPresenter. The
        // module receives this activity as the view the presenter reports back to.
        DaggerNewPwdComponent
                .builder()
                .appComponent(getAppComponent())
                .newPwdModule(new NewPwdModule(this))
                .build().inject(this);
        mPhone = getIntent().getStringExtra("PHONE");
        mIsFirstLogin = getIntent().getBooleanExtra("ISFIRSTLOGIN", false);
        mIdCard = getIntent().getStringExtra("IDCARD");
        mCode = getIntent().getStringExtra("CODE");
        // Only the first-login flow shows the back arrow; otherwise it is hidden and disabled so
        // it cannot be used to leave.
        if (mIsFirstLogin){
            mImgHeadLeft.setVisibility(View.VISIBLE);
            mImgHeadLeft.setEnabled(true);
        } else {
            mImgHeadLeft.setVisibility(View.GONE);
            mImgHeadLeft.setEnabled(false);
        }
        mTvTitle.setText(mIsFirstLogin ? R.string.first_login : R.string.forget_pwd_title);
        mEtNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only logs the result of the format check on each edit; it does not affect the
                // submit button.
                KLog.e(RegUtils.isStringFormatCorrectNew(mEtNewPwd.getText().toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters before the trim done on submit: 7 characters disable the
                // button and 8 enable it. This is why the presenter repeats the length check on
                // the trimmed value.
                boolean isOk = s.length() >= 8;
                mBtnSubmit.setEnabled(isOk);
            }
        });
        // setFilters replaces any filters already on the field, leaving only this one.
        mEtNewPwd.setFilters(new InputFilter[]{new
                SpaceFilter(this)});
        SpannableString spannableString = new SpannableString("8~16位大小写字母、数字及符号");
        // The true flag makes 16 a dip size. The span covers the whole hint, so the hint gets its
        // own size regardless of the field's text size.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16,true);
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEtNewPwd.setHint(spannableString);
        mImgHeadLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.iv_switch, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_switch:
                // Flips the selected state; the new state decides whether the password is shown as
                // plain text.
                mIvSwitch.setSelected(!mIvSwitch.isSelected() ? true : false);
                changPwdDisplay(mIvSwitch.isSelected());
                break;
            case R.id.btn_submit:
                // Passes the extras as phone, code, ID card, matching the presenter's mobile,
                // identifyCode, cardNumber parameter order.
                mPresenter.resetPwd(mPhone, mCode, mIdCard, mEtNewPwd.getEditableText().toString().trim());
                break;
        }
    }

    /**
     * After either transformation is set, the cursor is placed explicitly at the end of the text
     * so further typing appends.
     */
    public void changPwdDisplay(boolean isShow){
        if (isShow){
            mEtNewPwd.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            mEtNewPwd.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
        Selection.setSelection(mEtNewPwd.getEditableText(), mEtNewPwd.getEditableText().length());
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void resetSuccess(boolean isSign) {
        // The event is posted before leaving, whichever screen comes next.
        EventBus.getDefault().post(new UserEvent(3));
        // isSign is true when the repository held a temporary driver entity at success. Only that
        // case in the first-login flow goes on to the first-login screen; every other case returns
        // to login.
        if (mIsFirstLogin && isSign){
            FirstLoginActivity.actionStart(this);
        } else {
            LoginActivity.start(this);
        }
        finish();
    }
}
