/*
 * Presenter that fetches one page of withdrawal records from UserRepository, converts each entity
 * to a view object and hands the whole page to the view. It shows a loading view while the request
 * runs and hides it when the request ends. Failures are passed to the base class's network error
 * handling.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawalrecord;

import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.entity.WithdrawaleRecordEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.WithdrawaleRecordVO;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class WithdrawaleRecordPresenter extends BasePresenter implements WithdrawaleRecordContract.Presenter {
    UserRepository mUserRepository;
    WithdrawaleRecordContract.View mView;

    @Inject
    public WithdrawaleRecordPresenter(UserRepository userRepository, WithdrawaleRecordContract.View view) {
        mUserRepository = userRepository;
        mView = view;
    }

    @Override
    public void reqWithdrawaleRecord(int nowPage) {
        // flatMapIterable splits each emitted entity list into single entities so that map can
        // convert them one at a time. toList then gathers them back into one list, emitted once
        // the repository stream completes, so an empty page still reaches the view as an empty
        // list.
        mUserRepository.widthdrawalRecord(nowPage).flatMapIterable(new Func1<List<WithdrawaleRecordEntity>, Iterable<WithdrawaleRecordEntity>>() {
            @Override
            public Iterable<WithdrawaleRecordEntity> call(List<WithdrawaleRecordEntity> withdrawaleRecordEntities) {
                return withdrawaleRecordEntities;
            }
        }).map(new Func1<WithdrawaleRecordEntity, WithdrawaleRecordVO>() {
            @Override
            public WithdrawaleRecordVO call(WithdrawaleRecordEntity withdrawaleRecordEntity) {
                return WithdrawaleRecordVO.createFrom(withdrawaleRecordEntity);
            }
        }).toList().compose(RxUtil.<List<WithdrawaleRecordVO>>applySchedulers())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The loading view is shown as soon as the subscription starts.
                        mView.showLoadingView(false);
                    }
                }).doAfterTerminate(new Action0() {
            @Override
            public void call() {
                // doAfterTerminate runs after both success and error, so the view's loading state
                // ends either way. On this screen, that is also what stops the refresh spinner
                // after a failed request.
                mView.hideLoadingView();
            }
        }).subscribe(new Action1<List<WithdrawaleRecordVO>>() {
            @Override
            public void call(List<WithdrawaleRecordVO> withdrawaleRecordVOs) {
                mView.showWithdrawaleRecord(withdrawaleRecordVOs);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors never reach showWithdrawaleRecord. showNetworkError receives the error, a
                // fallback message id, the view and the repository.
                showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
            }
        });
    }
}
