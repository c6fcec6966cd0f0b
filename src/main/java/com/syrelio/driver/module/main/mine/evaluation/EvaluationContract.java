/*
 * Pairs the evaluation screen's view and presenter. The presenter sends the summary and paged
 * comment requests and reports the driver type. The view receives the results, or a failure with
 * an error code and message.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.CommentVO;
import com.syrelio.driver.module.vo.EvaluationVO;

import java.util.List;

public interface EvaluationContract {
    interface View extends IBaseView<Presenter>{
        void showEvaluation(EvaluationVO vo);
        void reqFail(int errCode, String errMsg);
        void showYesterdayEvaluates(List<CommentVO> vos);
    }

    interface Presenter extends IBasePresenter{
        void reqEvaluation();
        /**
         * nowPage is the page to fetch; the activity starts at 1 and counts upward as it loads
         * more.
         */
        void reqYesterdayEvaluates(int nowPage);
        int driverType();
    }
}
