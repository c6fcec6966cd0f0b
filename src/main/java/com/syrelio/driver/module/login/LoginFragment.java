/*
 * Runs the login screen. It enables the login button from the lengths of the phone and password
 * fields, forwards taps to the injected LoginPresenter, and carries out what the presenter reports
 * back by opening screens or showing dialogs. Dagger injects the presenter in onAttach, before
 * onCreateView uses it. onCreateView registers the presenter with the event bus and onDestroyView
 * unregisters it, so the two calls run as a pair for each view. The agreement link first fetches
 * config through the presenter, and the web page opens only after that.
 */
package com.syrelio.driver.module.login;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.PhoneUtils;
import com.cynemex.view.dialog.ExSweetAlertDialog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.account.identity.IdentityActivity;
import com.syrelio.driver.module.login.dagger.DaggerLoginComponent;
import com.syrelio.driver.module.login.dagger.LoginModule;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.web.WebActivity;
import com.syrelio.driver.util.SpaceFilter;
import com.syrelio.driver.widget.dialog.TwoSelectorDialog;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment implements LoginContract.View {

    @Inject
    LoginPresenter mPresenter;

    @BindView(R.id.et_login_phone)
    EditText mEtLoginPhone;

    @BindView(R.id.et_login_pwd)
    EditText mEtLoginPwd;

    @BindView(R.id.btn_login)
    AppCompatButton mBtnLogin;

    @BindView(R.id.keyboard_view)
    KeyboardView mKeyboardView;

    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.tv_register) TextView tv_register;

    @BindView(R.id.ll_agress) LinearLayout ll_agress;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    boolean isFitstComeIn = true;

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, mView);
        mPresenter.onCreate();
        // A stored account is prefilled, and the cursor is placed after its last character so that
        // typing continues at the end.
        if (!TextUtils.isEmpty(mPresenter.getAccount())) {
            mEtLoginPhone.setText(mPresenter.getAccount());
            Selection.setSelection(mEtLoginPhone.getEditableText(),
                    mEtLoginPhone.getEditableText().length());
        }

        mEtLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button turns on only when the phone has exactly 11 characters and the
                // password has at least 6; for example, an 11-digit phone with a 5-character
                // password leaves it off. Reaching 11 characters also moves focus to the password
                // field.
                if (s.length() == 11) {
                    mEtLoginPwd.requestFocus();
                    if (mEtLoginPwd.getEditableText().length() >= 6) {
                        mBtnLogin.setEnabled(true);
                    }
                } else {
                    mBtnLogin.setEnabled(false);
                }
            }
        });
        mEtLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This mirrors the phone watcher, so whichever field is edited last decides the
                // button state; cutting the password below 6 characters disables the button even
                // with a full phone number.
                if (s.length() >= 6) {
                    if (mEtLoginPhone.getEditableText().length() == 11) {
                        mBtnLogin.setEnabled(true);
                    }
                } else {
                    mBtnLogin.setEnabled(false);
                }
            }
        });

        // setFilters replaces any filters already on the password field with this single
        // SpaceFilter.
        mEtLoginPwd.setFilters(new InputFilter[]{new SpaceFilter(getActivity())});

        // Both sides are the same literal, so this branch always runs and the register entry is
        // hidden and disabled.
        if ("Q201704WeiBa".equals("Q201704WeiBa")) {
            tv_register.setVisibility(View.GONE);
            tv_register.setEnabled(false);
        }


        return mView;
    }

    @Override public void onResume() {
        super.onResume();
        // The first resume only clears the flag; every later resume returns focus to the phone
        // field, so coming back from another screen puts the user there.
        if (isFitstComeIn) {
            isFitstComeIn = false;
        } else if (mEtLoginPhone.getText().toString().length() > 0) {
            mEtLoginPhone.requestFocus(mEtLoginPhone.getText().toString().length());
        } else {
            mEtLoginPhone.requestFocus();
        }
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen here because onCreateView, which runs after onAttach, calls the
        // presenter straight away; LoginModule is built with this fragment.
        DaggerLoginComponent.builder()
            .appComponent(getAppComponent())
            .loginModule(new LoginModule(this))
            .build()
            .inject(this);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestory();
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.img_head_left, R.id.tv_login_forget,
        R.id.iv_switch, R.id.ll_agress})
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Both fields are trimmed before validation, and agreement is passed as true, so
                // the presenter's not-agreed check never blocks this button.
                mPresenter.reqLogin(mEtLoginPhone.getEditableText().toString().trim(),
                        mEtLoginPwd.getEditableText().toString().trim(), true);
                break;
            case R.id.tv_register:

                String url =
                    AppConfig.HOST + "/h5/driver/register.yueyue?appid=" + AppConfig.YUEYUE_APPKEY
                        + "&type=" + AppConfig.getCarType();

                WebActivity.actionStart(getContext(), url, "司机申请");
                break;
            case R.id.img_head_left:
                getActivity().finish();
                break;
            case R.id.tv_login_forget:
                // Opens identity verification with the typed phone and false, whereas loginIsFirst
                // opens the same screen with true.
                IdentityActivity.actionStart(getContext(),
                    mEtLoginPhone.getEditableText().toString().trim(), false);
                break;
            case R.id.iv_switch:
                // The icon's selected state is the only record of whether the password is shown;
                // it is flipped first and then applied to the field.
                boolean isSelected = !mIvSwitch.isSelected();
                mIvSwitch.setSelected(isSelected);
                changPwdDisplay(isSelected);
                break;

            case R.id.ll_agress:
                // 协议跳转
                mPresenter.getConfig();
                break;
        }
    }

    @Override
    public void loginIsFirst(String mobile) {
        // A first login does not save the account; the phone is handed to identity verification
        // instead.
        IdentityActivity.actionStart(getContext(), mobile, true);
    }

    @Override
    public void loginSuccess() {
        // Finishing the host activity after starting MainActivity stops back navigation from
        // returning to login.
        startActivity(new Intent(getContext(), MainActivity.class));
        getActivity().finish();
    }

    @Override
    public void loginFail(int errCode, String errMsg) {
    }

    @Override
    public void changPwdDisplay(boolean isDisplay) {
        if (isDisplay) {
            mEtLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEtLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // Keeps the cursor at the end of the password after its display mode changes.
        Selection.setSelection(mEtLoginPwd.getEditableText(),
            mEtLoginPwd.getEditableText().length());
    }

    @Override
    public void clearPwd() {
        // The presenter calls this when it receives a UIEvent of type 1.
        mEtLoginPwd.getEditableText().clear();
    }

    @Override
    public void showAccountUnavailable(String msg) {
        // An empty message falls back to a default text, so the ternary below always receives
        // non-empty text.
        if (TextUtils.isEmpty(msg)) {
            msg = "您的账号已被封";
        }

        new TwoSelectorDialog(getActivity(), "账号被封", TextUtils.isEmpty(msg) ? null : msg, "联系客服",
            "我知道了").setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                // The confirm listener only closes the dialog; the cancel listener closes it and
                // then passes R.string.contact_phone to PhoneUtils.skip.
                if (sweetAlertDialog != null) sweetAlertDialog.dismiss();
            }
        }).setCancelClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                if (sweetAlertDialog != null) sweetAlertDialog.dismiss();
                PhoneUtils.skip(LoginFragment.this.getContext(), R.string.contact_phone);
            }
        }).show();
    }

    @Override public void gotoAgree(String url) {
        // The presenter's stored agreement value is appended to AppConfig.HOST with nothing added
        // between them.
        WebActivity.actionStart(getContext(), AppConfig.HOST + url, "用户协议");
    }
}
