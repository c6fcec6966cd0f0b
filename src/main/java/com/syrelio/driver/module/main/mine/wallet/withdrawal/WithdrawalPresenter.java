/*
 * Presenter for the withdrawal screen: it loads the driver's account data as a WithdrawalVO for
 * display and submits withdrawal requests, then reports each result back to the injected view.
 * Both calls run the repository's stream through RxUtil.applySchedulers. Each one shows a loading
 * view on subscribe and hides it after the stream terminates, on success or failure.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawal;

import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;
import com.cynemex.utils.encode.RandomUtil;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.WithdrawalVO;

import javax.inject.Inject;

public class WithdrawalPresenter extends BasePresenter implements WithdrawalContract.Presenter {

    private UserRepository mUserRepository;

    private WithdrawalContract.View mView;

    @Inject
    public WithdrawalPresenter(UserRepository userRepository, WithdrawalContract.View view){
        this.mUserRepository = userRepository;
        this.mView = view;
    }

    @Override
    public void reqDriverInfo() {
        mUserRepository.refreshUserInfo();//从服务端拉取账户信息
        // Each emitted user info is converted with WithdrawalVO.createFrom before it reaches the
        // view; the refresh above is started first, separately from this stream.
        mUserRepository.getUserInfo()
                .map(WithdrawalVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    // The false flag here differs from the true passed when a withdrawal is
                    // submitted.
                    mView.showLoadingView(false);
                })
                .doAfterTerminate(() -> {
                    mView.hideLoadingView();
                })
                .subscribe(withdrawalVO -> {
                    mView.showDriverInfo(withdrawalVO);
                },throwable -> {
                    // Failures are logged and the generic network error is shown.
                    KLog.e(throwable);
                    showNetworkError(throwable, R.string.network_error,mView,mUserRepository);
                });
    }

    @Override
    public void withdrawal(String cash, String collectAccount, int collectType, String password) {
        // Cash, account and password each pass through RandomUtil.RandomEncrypt before the
        // repository call, while collectType is passed unchanged.
        mUserRepository.withdrawal(RandomUtil.RandomEncrypt(cash),
                RandomUtil.RandomEncrypt(collectAccount),
                collectType,
                RandomUtil.RandomEncrypt(password))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    mView.showLoadingView(true);
                })
                .doAfterTerminate(() -> {
                    mView.hideLoadingView();
                })
                .subscribe(driverEntity -> {
                    // The emitted value is ignored, so any successful emission counts as a
                    // completed withdrawal.
                    mView.withdrawalSucc();
                },throwable -> {
                    // The generic network error is shown for every failure. When the wrapped cause
                    // is a RequestError, withdrawalFail is also called with its code and message,
                    // so the view can receive both callbacks for one failure.
                    showNetworkError(throwable, R.string.network_error,mView,mUserRepository);

                    Throwable cause = throwable.getCause();
                    if(cause instanceof RequestError){
                        RequestError requestError = (RequestError) cause;
                        mView.withdrawalFail(requestError.getErrCode(),requestError.getMessage());
                    }
                });
    }
}
