/*
 * Identity screen where a driver confirms phone number and ID card, used both for first login and
 * for resetting a forgotten password. The starting intent carries the phone and a first-login
 * flag. The flag picks the title and notice and decides whether the phone stays editable. Text
 * watchers keep the next button enabled only while the phone has 11 characters and the filtered ID
 * has 18. Pressing the button hands trimmed input to IdentifyPresenter, and its success callback
 * opens CodeActivity. The activity listens on EventBus from onCreate to onDestroy and closes
 * itself on a UserEvent of type 3.
 */
package com.syrelio.driver.module.account.identity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.module.account.code.CodeActivity;
import com.syrelio.driver.module.account.identity.dagger.DaggerIdentifyComponent;
import com.syrelio.driver.module.account.identity.dagger.IdentifyModule;
import com.syrelio.driver.util.FilterUtils;
import com.syrelio.driver.widget.EditTextPlus;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdentityActivity extends BaseActivity implements IdentifyContract.View {

    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.et_phone)
    EditTextPlus mEtPhone;
    @BindView(R.id.et_id)
    EditTextPlus mEtId;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    boolean mIsFirstLogin;
    String mPhone;

    @Inject
    IdentifyPresenter mPresenter;

    /**
     * The extra keys "PHONE" and "ISFIRSTLOGIN" must match the reads in onCreate.
     */
    public static void actionStart(Context context,String phone,boolean isFirstLogin){
        Intent intent = new Intent(context,IdentityActivity.class);
        intent.putExtra("PHONE",phone);
        intent.putExtra("ISFIRSTLOGIN",isFirstLogin);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);
        ButterKnife.bind(this);
        // Builds a per-activity component with this activity as the view; mPresenter is usable
        // only after this call.
        DaggerIdentifyComponent.builder().
                appComponent(getAppComponent()).
                identifyModule(new IdentifyModule(this)).
                build().inject(this);
        mPhone = getIntent().getStringExtra("PHONE");
        mIsFirstLogin = getIntent().getBooleanExtra("ISFIRSTLOGIN",false);
        mEtPhone.setText(mPhone);
        // Places the cursor after the prefilled phone so further typing appends to it.
        Selection.setSelection(mEtPhone.getEditableText(), mEtPhone.getEditableText().length());
        // An already complete 11-character phone moves focus straight to the ID field.
        if (mPhone.trim().length() == 11) mEtId.requestFocus();

        if (mIsFirstLogin) {
            mTvTitle.setText(R.string.first_login);
            mTvNotice.setText(R.string.first_login_change_pwd_notice);
            //首次登陆输入的手机号不允许被编辑
            mEtPhone.setEnabled(false);
        } else {
            mTvTitle.setText(R.string.forget_pwd_title);
            mTvNotice.setText(R.string.forget_pwd_change_notice);
        }
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At 11 characters, focus moves to the ID field and the button turns on only if
                // the ID already has 18. Any other length turns the button off.
                if (s.length() == 11) {
                    mEtId.requestFocus();
                    if(mEtId.getEditableText().length() == 18)  mTvNext.setEnabled(true);
                }else{
                    mTvNext.setEnabled(false);
                }
            }
        });
        mEtId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = mEtId.getText().toString();
                String filtered = FilterUtils.idFilter(text);
                // The field is rewritten only when FilterUtils changed the text. setText re-enters
                // this watcher, which stops rewriting once filtering leaves the text unchanged.
                if (!text.equals(filtered)) {
                    mEtId.setText(filtered);
                    //光标移到最后
                    mEtId.setSelection(filtered.length());
                }
                // Mirrors the phone watcher, so edits to either field re-evaluate the button. For
                // example, 18 ID characters with a 10-character phone keep it disabled.
                if (filtered.length() == 18 && mEtPhone.getEditableText().length() == 11)
                    mTvNext.setEnabled(true);
                else
                    mTvNext.setEnabled(false);
            }
        });
        mImgHeadLeft.setOnClickListener(v -> {
            closeInput();
            finish();
        });
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Presenter subscriptions follow visibility: started in onResume and released in onStop.
        mPresenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.unsubscribe();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing with the registration at the end of
        // onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        switch (event.type) {
            case 3:
                finish();
                break;
        }

    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        // Trimming both fields means the presenter's emptiness and length checks see no
        // surrounding spaces.
        String phone = mEtPhone.getEditableText().toString().trim();
        String idCard = mEtId.getEditableText().toString().trim();
        mPresenter.reqVerify(phone,idCard);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void verifySuccess(String phone, String idCard) {
        // Forwards the verified values and the first-login flag so CodeActivity continues the same
        // flow.
        CodeActivity.actionStart(this,phone,mIsFirstLogin,idCard);
    }

    public void closeInput(){
        // Hides the soft keyboard before the back button finishes the activity; a null service is
        // simply skipped.
        InputMethodManager mImm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (mImm != null) {
            mImm.hideSoftInputFromWindow(mEtId.getWindowToken(),0); //隐藏键盘
        }
    }
}
