/*
 * Fetches assessment figures for a start and end time from UserRepository, maps the result to
 * AssessmentStatisticalVO and passes it to the view. The loading view appears on subscribe and is
 * hidden once the stream terminates, whether with data or an error. Errors go to showNetworkError
 * with the network_error string, the view and the repository.
 */
package com.syrelio.driver.module.main.mine.statistical;

import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.AssessmentStatisticalVO;

import javax.inject.Inject;

/**
 * 绩效统计Pepo
 */

public class AssessmentStatisticalPresenter extends BasePresenter implements AssessmentStatisticalContract.Presenter {

    UserRepository mUserRepository;

    AssessmentStatisticalContract.View mView;

    @Inject
    public AssessmentStatisticalPresenter(UserRepository userRepository, AssessmentStatisticalContract.View view) {
        mUserRepository = userRepository;
        mView = view;
    }

    @Override
    public void reqAssessmentStatistical(String startTime,String endTime) {
        mUserRepository.reqAssessment(startTime,endTime)
                .map(entity->AssessmentStatisticalVO.createFrom(entity))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(vo -> mView.showAssessmentStatistical(vo),
                        ex -> showNetworkError(ex, R.string.network_error, mView, mUserRepository));
    }
}
