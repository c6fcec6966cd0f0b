/*
 * Loads a driver's evaluation summary and a page of yesterday's comments through UserRepository,
 * turns the results into view objects and hands them to the injected view. Each request runs with
 * RxUtil.applySchedulers, and failures reach the view through reqFail.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.CommentVO;
import com.syrelio.driver.module.vo.EvaluationVO;

import java.util.List;

import javax.inject.Inject;

public class EvaluationPresenter extends BasePresenter implements EvaluationContract.Presenter {
    UserRepository mUserRepository;
    EvaluationContract.View mView;

    @Inject
    public EvaluationPresenter(UserRepository mUserRepository, EvaluationContract.View mView) {
        this.mUserRepository = mUserRepository;
        this.mView = mView;
    }

    @Override
    public void reqEvaluation() {
        mUserRepository.getEvaluates()
                .map(evaluate -> EvaluationVO.createFrom(evaluate))
                .compose(RxUtil.applySchedulers())
                .subscribe(vo -> mView.showEvaluation(vo),
                        ex -> {
                            // Only this request shows the shared network error message; the
                            // yesterday-comments request reports failures through reqFail alone.
                            showNetworkError(ex, R.string.network_error, mView, mUserRepository);
                            // The view always gets a failure with code 0 first; when the cause is
                            // a RequestError, a second reqFail follows with its code and message,
                            // so one failure can mean two calls.
                            mView.reqFail(0, "");
                            Throwable throwable = ex.getCause();
                            if (throwable instanceof RequestError) {
                                RequestError error = (RequestError) throwable;
                                mView.reqFail(error.getErrCode(), error.getMessage());
                            }
                        });
    }

    @Override
    public void reqYesterdayEvaluates(int nowPage) {
        mUserRepository.getYesterdayEvaluates(nowPage)
                .flatMapIterable(entities -> entities)
                .map(entity -> CommentVO.createFrom(entity))
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(vos -> mView.showYesterdayEvaluates(vos),
                        ex -> {
                            mView.reqFail(0, "");
                            Throwable throwable = ex.getCause();
                            if (throwable instanceof RequestError) {
                                RequestError error = (RequestError) throwable;
                                mView.reqFail(error.getErrCode(), error.getMessage());
                            }
                        });
    }

    @Override
    public int driverType() {
        return mUserRepository.getDriverType();
    }
}
