/*
 * Loads the driver's info from the user repository, maps it to a MyWalletVO and hands it to the
 * view. It also sends message status updates and reports the message id to the view on success.
 * Both requests go through RxUtil.applySchedulers before their results reach the view.
 */
package com.syrelio.driver.module.main.mine.wallet;

import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.MyWalletVO;

import javax.inject.Inject;

public class MyWalletPresenter extends BasePresenter implements MyWalletContract.Presenter {

    private UserRepository mUserRepository;
    private MyWalletContract.View mView;

    @Inject
    public MyWalletPresenter(UserRepository userRepository, MyWalletContract.View mView) {
        this.mView = mView;
        this.mUserRepository = userRepository;
    }

    @Override
    public void reqDriverInfo() {
        // The refresh is started before subscribing to getUserInfo below. Whether this
        // subscription sees the refreshed data depends on the repository.
        mUserRepository.refreshUserInfo();

        mUserRepository.getUserInfo()
                .map(driverEntity -> MyWalletVO.createFrom(driverEntity))
                .compose(RxUtil.applySchedulers())
                .subscribe(walletVO -> {
                    mView.showDriverInfo(walletVO);
                }, throwable -> {
                    // Failures go to the shared network-error handling in BasePresenter, with the
                    // network_error string as the message.
                    showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
                });

    }

    @Override
    public void updateMsg(String messageId, int messageStatus) {
        // messageId and messageStatus are sent as received from the activity, which calls this
        // only when the id is non-null.
        mUserRepository.updateMsg(messageId, messageStatus)
                .compose(RxUtil.applySchedulers())
                .subscribe(baseEntity -> {
                    mView.updateSuccess(messageId);
                }, throwable -> {
                    // A failed update is only logged, and the view hears nothing about it.
                    KLog.e(throwable);
                });
    }
}
