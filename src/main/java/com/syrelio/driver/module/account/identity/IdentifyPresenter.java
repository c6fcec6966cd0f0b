/*
 * Validates the phone number and ID card entered on the identity screen, asks UserRepository to
 * verify them, and reports the outcome to the view. Checks run in this order: empty phone, phone
 * format, empty ID, ID length. The first failure shows one toast and stops. Valid input is passed
 * through RandomUtil.RandomEncrypt and sent with the driver type. The resulting subscription is
 * added to mSubscriptions from BasePresenter.
 */
package com.syrelio.driver.module.account.identity;

import android.text.TextUtils;

import com.cynemex.utils.RxUtil;
import com.cynemex.utils.encode.RandomUtil;
import com.cynemex.utils.text.RegUtils;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

public class IdentifyPresenter extends BasePresenter implements IdentifyContract.Presenter {

    IdentifyContract.View mView;
    UserRepository mUserRepository;

    @Inject
    public IdentifyPresenter(UserRepository userRepository, IdentifyContract.View view){
        mUserRepository = userRepository;
        mView = view;
    }

    /**
     * 请求验证手机号码和身份信息
     *
     * @param phone
     * @param idCard
     */
    @Override
    public void reqVerify(String phone, String idCard) {
        if (TextUtils.isEmpty(phone)) {
            mView.toast(R.string.login_empty_phone);
        } else if (!RegUtils.isMobileNumber(phone)) {
            mView.toast(R.string.login_error_phone);
        } else if (TextUtils.isEmpty(idCard)) {
            mView.toast(R.string.empty_id_card);
        } else if (!(idCard.length() == 7 || idCard.length() == 18)) {
            // Only lengths 7 and 18 pass; a 15-character ID, for example, ends up here.
            mView.toast(R.string.error_id_card);
        } else {
            // The loading view appears when the request subscribes and is hidden after either
            // success or error, since doAfterTerminate runs on both. Success hands the original
            // unencrypted phone and ID back to the view. Errors go to showNetworkError with the
            // network_error text.
            mSubscriptions.add(
                    mUserRepository.validate(
                            RandomUtil.RandomEncrypt(phone),
                            RandomUtil.RandomEncrypt(idCard),
                            mUserRepository.getDriverType()
                    ).compose(RxUtil.applySchedulers())
                            .doOnSubscribe(() -> mView.showLoadingView(true))
                            .doAfterTerminate(() -> mView.hideLoadingView())
                            .subscribe(
                                    (result) -> mView.verifySuccess(phone, idCard),
                                    throwable -> showNetworkError(throwable, R.string.network_error, mView, mUserRepository)
                    ));

        }
    }
}
