/*
 * Screen that requests a verification code for a phone number, counts down until a resend is
 * allowed, and checks the code the user types. onCreate reads the phone, first-login flag and ID
 * card from the intent, injects CodePresenter, and asks it to send a code straight away. The
 * presenter calls back through the CodeContract.View methods, and a verified code is forwarded
 * with the intent data to NewPwdActivity.
 */
package com.syrelio.driver.module.account.code;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.module.account.code.dagger.CodeModule;
import com.syrelio.driver.module.account.code.dagger.DaggerCodeComponent;
import com.syrelio.driver.module.account.newpwd.NewPwdActivity;
import com.syrelio.driver.widget.code.CodeInput;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CodeActivity extends BaseActivity implements CodeContract.View {

    @Inject
    CodePresenter mPresenter;

    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.code_input)
    CodeInput mCodeInput;

    @BindView(R.id.tv_resend)
    TextView mTvResend;

    @BindView(R.id.tv_notice)
    TextView mTvNotice;

    String mPhone;

    String mIdCard;

    boolean mIsFirstLogin;

    /**
     * The extra keys must match those read in onCreate; idCard is not used by this screen and is
     * only carried through to NewPwdActivity.
     */
    public static void actionStart(Context context, String phone, boolean isFirstLogin, String idCard){
        Intent intent = new Intent(context, CodeActivity.class);
        intent.putExtra("PHONE", phone);
        intent.putExtra("ISFIRSTLOGIN", isFirstLogin);
        intent.putExtra("IDCARD", idCard );
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_code);
        ButterKnife.bind(this);

        // Injection must come after ButterKnife.bind and before anything touches mPresenter;
        // CodeModule receives this activity, so the presenter's view is this screen.
        DaggerCodeComponent.builder()
                .appComponent(getAppComponent())
                .codeModule(new CodeModule(this))
                .build()
                .inject(this);
        mPhone = getIntent().getStringExtra("PHONE");
        mIsFirstLogin = getIntent().getBooleanExtra("ISFIRSTLOGIN", false);
        mIdCard = getIntent().getStringExtra("IDCARD");
        // The same screen serves both first login and forgotten password, and only the title
        // differs.
        mTvTitle.setText(mIsFirstLogin ? R.string.first_login : R.string.forget_pwd_title);
        // The listener fires when CodeInput reports a code; the code text is read at that moment
        // and sent with the stored phone.
        mCodeInput.setCodeInputListener(() -> {
            mPresenter.verifyCode(mPhone, mCodeInput.getCode());
        });
        mImgHeadLeft.setOnClickListener(v -> finish());

        // Registration here is paired with unregistration in onDestroy, which keeps subscribe and
        // unsubscribe balanced over the activity's life.
        EventBus.getDefault().register(this);
        // A code is requested as soon as the screen opens, so the countdown starts without the
        // user tapping resend.
        mPresenter.sendCode(mPhone);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Presenter subscriptions follow the visible lifetime: they are started in onResume and
        // released in onStop.
        mPresenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.unsubscribe();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Only event type 3 is handled, and it closes this screen; any other type is ignored.
        switch (event.type) {
            case 3:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // onDestory removes the pending countdown callback and cancels an in-flight verification,
        // so neither calls back into a destroyed activity.
        mPresenter.onDestory();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.tv_resend)
    public void onClick() {
        // While the countdown runs the view is disabled, so taps only reach here once
        // setTimerDisplay has re-enabled it.
        mPresenter.sendCode(mPhone);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void sendCodeSuccess() {
        // The notice text is filled with the phone number only after the send request succeeds.
        mTvNotice.setText(getString(R.string.code_notice, mPhone));
    }

    @Override
    public void setTimerDisplay(int remainTime) {
        // For example, 42 shows the countdown text with "42" and keeps resend disabled, while 0 or
        // less restores the resend label and enables it.
        if (remainTime > 0) {
            mTvResend.setText(getString(R.string.code_time, String.valueOf(remainTime)));
            mTvResend.setEnabled(false);
        } else {
            mTvResend.setText(R.string.code_resend);
            mTvResend.setEnabled(true);
        }
    }

    @Override
    public void verifyCodeSuccess(String code) {
        // The next screen receives everything this one was started with, plus the verified code.
        NewPwdActivity.actionStart(this, mPhone, mIsFirstLogin, mIdCard, code);
    }

    @Override
    public void resetCodeInput() {
        // Called when verification fails with a code-related error, so the entered digits are
        // cleared for a retry.
        mCodeInput.resetInput();
    }

}
