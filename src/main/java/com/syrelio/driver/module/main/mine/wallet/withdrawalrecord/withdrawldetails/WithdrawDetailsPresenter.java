package com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.WithdrawDetailVO;

import javax.inject.Inject;

/**
 * Loads one withdrawal record by its uuid and hands it to the view as a WithdrawDetailVO.
 */
public class WithdrawDetailsPresenter extends BasePresenter implements WithdrawDetailsContract.Presenter {

    private UserRepository mUserRepository;
    private WithdrawDetailsContract.View mView;

    @Inject
    public WithdrawDetailsPresenter(UserRepository userRepository, WithdrawDetailsContract.View view) {
        mUserRepository = userRepository;
        mView = view;
    }

    @Override
    public void reqWithdrawalDetails(String withdrawalId) {
        // The loading view shows on subscribe and hides after either outcome; a failure only
        // reaches showNetworkError.
        mSubscriptions.add(mUserRepository.getWithdrawalInfo(withdrawalId)
                .map(WithdrawDetailVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(vo -> mView.showWithdrawalDetails(vo),
                        ex -> showNetworkError(ex, R.string.network_error, mView, mUserRepository)));
    }
}
