/*
 * Changes the account password. Three fields share one TextWatcher that enables the confirm button
 * only while all of them hold text, and a click validates the input before asking the presenter to
 * reset the password. The presenter answers through resetSucc or resetFail. On success a dialog
 * opens, and its confirm button asks the presenter to log out; logoutSuccess then opens the login
 * screen and closes this activity. Views must be bound and the presenter injected in onCreate
 * before any of these callbacks can run.
 */
package com.syrelio.driver.module.account.modify;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.text.RegUtils;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.account.modify.dagger.DaggerPwdModifyComponent;
import com.syrelio.driver.module.account.modify.dagger.PwdModifyModule;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.util.SpaceFilter;
import com.syrelio.driver.widget.dialog.DialogCreator;
import com.syrelio.driver.widget.dialog.OnDefaultListener;

import javax.inject.Inject;

public class PwdModifyActivity extends BaseActivity implements PwdModifyContract.View , TextWatcher {

    @Inject
    PwdModifyPresenter mPresenter;

    @BindView(R.id.et_old_pw)
    EditText mEtOldPw;

    @BindView(R.id.et_new_pw)
    EditText mEtNewPw;

    @BindView(R.id.et_comfig_pw)
    EditText mEtComfigPw;

    @BindView(R.id.btn_confirm_change)
    Button btn_confirm_change;

    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays while
        // passwords are typed.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_pwd_modify);
        // Binding must come before the listener and filter calls below, which would otherwise use
        // null fields.
        ButterKnife.bind(this);
        DaggerPwdModifyComponent.builder()
                .appComponent(getAppComponent())
                .pwdModifyModule(new PwdModifyModule(this))
                .build()
                .inject(this);
        // One watcher serves all three fields, so any edit rechecks every field.
        mEtOldPw.addTextChangedListener(this);
        mEtNewPw.addTextChangedListener(this);
        mEtComfigPw.addTextChangedListener(this);
        // Only the new-password field gets the SpaceFilter.
        mEtNewPw.setFilters(new InputFilter[]{new SpaceFilter(this)});

        // The fixed hint text is sized at 16 through a span over the whole string; true means the
        // size is in dip.
        SpannableString spannableString = new SpannableString("8~16位大小写字母、数字及符号");
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16, true);
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEtNewPw.setHint(spannableString);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @OnClick(R.id.btn_confirm_change)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_change:
                // Checks run in order and stop at the first failure, each with its own toast: old
                // password empty, new password empty, new password failing the RegUtils format
                // rule, confirmation different. Values are trimmed first, so "  " counts as empty
                // and "abc1 " matches a confirmation of "abc1".
                String old_pw = mEtOldPw.getText().toString().trim();
                if (TextUtils.isEmpty(old_pw)) {
                    toast(getResources().getString(R.string.please_input_old_pw));
                    return;
                }
                String new_pw = mEtNewPw.getText().toString().trim();
                if (TextUtils.isEmpty(new_pw)) {
                    toast(getResources().getString(R.string.please_input_new_pw));
                    return;
                }
                if (!RegUtils.isStringFormatCorrectNew(new_pw)) {
                    toast(getResources().getString(R.string.hint4));
                    return;
                }
                String comfige_pw = mEtComfigPw.getText().toString().trim();
                if (!comfige_pw.equals(new_pw)) {
                    toast(getResources().getString(R.string.new_cofirm_different));
                    return;
                }
                // The new password goes first and the old one second, as
                // PwdModifyContract.Presenter declares them.
                mPresenter.resetPw(new_pw, old_pw);
                break;
        }

    }

    @Override
    public void resetSucc() {
        showDialog();
    }

    @Override
    public void resetFail(int errorCode, String msg) {
        // Shows the message as it was received.
        toast(msg);
    }

    @Override
    public void logoutSuccess() {
        LoginActivity.start(this);
        finish();
    }

    private void showDialog() {
        // The dialog reference is kept so onComfig can dismiss it and clear it after asking for
        // the logout; onCancel does nothing.
        dialog = DialogCreator.defaultDialog(this, getResources().getString(R.string.relogin), false, new OnDefaultListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onComfig() {
                mPresenter.reqLogout();
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
        dialog.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This uses the raw, untrimmed text, so input of only spaces enables the button and is
        // then rejected by onClick's checks. The enabled state and the background drawable always
        // change together.
        if (!TextUtils.isEmpty(mEtOldPw.getText().toString()) && !TextUtils.isEmpty(mEtNewPw.getText().toString()) && !TextUtils.isEmpty(mEtComfigPw.getText().toString())) {
            btn_confirm_change.setEnabled(true);
            btn_confirm_change.setBackgroundResource(R.drawable.sel_dark_btn);
        } else {
            btn_confirm_change.setEnabled(false);
            btn_confirm_change.setBackgroundResource(R.drawable.dra_dark_btn_cant_press);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
