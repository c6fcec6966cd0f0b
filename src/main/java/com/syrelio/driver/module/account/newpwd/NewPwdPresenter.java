/*
 * Validates the new password, then sends it with the phone, code and ID card to the user
 * repository, along with the driver type. Each of the four values first passes through
 * RandomUtil.RandomEncrypt. Loading is shown on subscribe and hidden on termination. Success shows
 * a toast and calls the view's resetSuccess; failure goes to the shared network error handler. The
 * subscription is added to mSubscriptions, held by the base presenter.
 */
package com.syrelio.driver.module.account.newpwd;

import android.app.Activity;
import android.text.TextUtils;

import com.cynemex.utils.RxUtil;
import com.cynemex.utils.encode.RandomUtil;
import com.cynemex.utils.text.RegUtils;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.functions.Action1;

public class NewPwdPresenter extends BasePresenter implements NewPwdContract.Presenter {
    UserRepository mUserRepository;
    NewPwdContract.View mView;

    @Inject
    public NewPwdPresenter(UserRepository userRepository, NewPwdContract.View view) {
        mUserRepository = userRepository;
        mView = view;
    }

    @Override
    public void resetPwd(String mobile, String identifyCode, String cardNumber, String newPwd) {
        // The checks run in order: empty, shorter than eight, then the format rule. The first
        // failure shows a toast and returns, so "abc" fails on length before the format check is
        // reached.
        if (TextUtils.isEmpty(newPwd)) {
            mView.toast("请输入密码");
            return;
        }
        if (newPwd.length() < 8) {
            mView.toast("密码最少8位");
            return;
        }
        if (!RegUtils.isStringFormatCorrectNew(newPwd)) {
            // Casts the view to Activity to read the string resource, so this line needs the view
            // to be an Activity.
            mView.toast(((Activity)mView).getResources().getString(R.string.hint4));
            return;
        }
        mSubscriptions.add(mUserRepository.resetPwd(RandomUtil.RandomEncrypt(mobile), RandomUtil.RandomEncrypt(identifyCode), RandomUtil.RandomEncrypt(cardNumber), RandomUtil.RandomEncrypt(newPwd), mUserRepository.getDriverType())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoadingView(true);
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        mView.hideLoadingView();
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mView.toast("密码修改成功，请重新登录");
                        // The flag reflects whether the repository holds a temporary driver entity
                        // at the moment the request succeeds.
                        mView.resetSuccess(mUserRepository.getTempDriverEntity() != null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
                    }
                }));
    }
}
