package com.syrelio.driver.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

/**
 * Hosts LoginFragment.
 */
public class LoginActivity extends BaseActivity {

    LoginFragment mLoginFragment;

    /**
     * Opens login as the only screen: the task is cleared, so callers that log out (settings,
     * the ban dialog on the main screen) leave nothing behind it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // A fragment restored by super.onCreate is reported through onAttachFragment first.
        if (mLoginFragment == null) {
            addFragment(R.id.fragment_container, LoginFragment.newInstance());
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof LoginFragment) {
            mLoginFragment = (LoginFragment) fragment;
        }
    }
}
