/*
 * Validates login input, sends the encoded phone and password through UserRepository, and tells
 * the view whether to go to identity verification, the main screen or an error dialog. It also
 * runs a config fetch and hands the saved agreement value back to the view. It receives UIEvents
 * on the main thread between onCreate and onDestory, which the view calls as a pair.
 * mConfigRepository is set by field injection after the constructor runs.
 */
package com.syrelio.driver.module.login;

import android.text.TextUtils;

import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;
import com.cynemex.utils.encode.RandomUtil;
import com.cynemex.utils.text.RegUtils;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.config.LoginStatus;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.ConfigEntity;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.UIEvent;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {

    @Inject ConfigRepository mConfigRepository;

    private LoginContract.View mView;
    private UserRepository mUserRepository;

    @Inject
    public LoginPresenter(LoginContract.View view, UserRepository userRepository) {
        this.mView = view;
        this.mUserRepository = userRepository;
    }

    @Override
    public void reqLogin(String phone, String pwd, boolean isAgree) {
        // Checks run in order: empty phone, phone pattern, empty password, then agreement. The
        // first failure shows its toast, and no request is made.
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.login_empty_phone);
            return;
        }
        if (!RegUtils.isMobileNumber(phone)) {
            toast(R.string.login_error_phone);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            toast(R.string.login_empty_pwd);
            return;
        }
        if (!isAgree) {
            toast(R.string.login_not_agree);
            return;
        }

        // Phone and password go through RandomUtil.RandomEncrypt for the request, while the
        // unencoded phone is what gets saved and passed to the view. Loading is shown on subscribe
        // and hidden after termination, so it closes on both success and error.
        mUserRepository.reqLogin(RandomUtil.RandomEncrypt(phone), RandomUtil.RandomEncrypt(pwd))
                .compose(RxUtil.<DriverEntity>applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(driverEntity -> {
                    // Only a login that is not a first login saves the account.
                    if (driverEntity.isFirst == LoginStatus.IS_FIRST) {
                        mView.loginIsFirst(phone);
                    } else {
                        saveAccount(phone);
                        mView.loginSuccess();
                    }
                }, ex -> {

                    if (ex instanceof RequestError) {
                        RequestError error = (RequestError) ex;
                        // A RequestError with code 10012 shows the account dialog with the server
                        // message and skips the generic error; any other failure goes to
                        // showNetworkError.
                        if (error.getErrCode() == 10012) {
                            mView.showAccountUnavailable(error.getMessage());
                            return;
                        }
                    }

                    showNetworkError(ex, R.string.network_error, mView, mUserRepository);
                });
    }

    @Override
    public void saveAccount(String account) {
        mUserRepository.saveAccount(account);
    }

    @Override
    public String getAccount() {
        return mUserRepository.getAccount();
    }

    @Override
    public void saveDriverType(int type) {
        mUserRepository.saveDriverType(type);
    }

    @Override
    public int getDriverType() {
        return mUserRepository.getDriverType();
    }

    public void onCreate() {
        // Must be paired with onDestory; otherwise the bus keeps a reference to this presenter
        // and, through it, to the view.
        EventBus.getDefault().register(this);
    }

    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UIEvent event) {
        switch (event.type) {
            case 1: // clear the password field
                mView.clearPwd();
                break;
        }
    }

    @Override
    public void getConfig() {
        mConfigRepository.variable()
                .compose(RxUtil.<List<ConfigEntity>>applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(entitys -> {
                    // Each entity is checked against all four keys, and matching values are saved
                    // to the config repository; other keys are ignored.
                    for (ConfigEntity entity : entitys) {
                        if (entity.key.equals("about")) {
                            mConfigRepository.saveAbout(entity.valule);
                        }
                        if (entity.key.equals("priceRules")) {
                            mConfigRepository.savePriceRules(entity.valule);
                        }
                        if (entity.key.equals("ruleExplain")) {
                            mConfigRepository.saveRuleExplain(entity.valule);
                        }
                        if (entity.key.equals("userAgreement")) {
                            mConfigRepository.saveAgress(entity.valule);
                        }
                    }
                    // This runs after the loop even when no userAgreement key came back, in which
                    // case the view gets whatever getAgress already returns.
                    mView.gotoAgree(mConfigRepository.getAgress());
                }, ex -> {
                    // Config failures are reported through mUserRepository, the same way as login
                    // failures.
                    showNetworkError(ex, R.string.network_error, mView, mUserRepository);
                });
    }
}
