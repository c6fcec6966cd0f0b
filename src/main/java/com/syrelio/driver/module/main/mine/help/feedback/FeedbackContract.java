package com.syrelio.driver.module.main.mine.help.feedback;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.FeedbackVO;

import java.util.List;

/**
 * Contract between the feedback screen and its presenter.
 */
public interface FeedbackContract {

    interface View extends IBaseView<Presenter> {

        /**
         * One page of earlier feedback; an empty list means there is no more.
         */
        void showFeedbacks(List<FeedbackVO> feedbacks);

        void addFeedbackSucc();

        void addFeedbackFail(int errorCode, String errorMsg);
    }

    interface Presenter extends IBasePresenter {

        /**
         * nowPage counts from 1.
         */
        void reqFeedbacks(int nowPage);

        void addFeedback(String content);
    }
}
