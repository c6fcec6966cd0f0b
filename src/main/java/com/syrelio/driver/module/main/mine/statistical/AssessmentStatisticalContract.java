package com.syrelio.driver.module.main.mine.statistical;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.AssessmentStatisticalVO;

/**
 * Contract of the assessment figures screen.
 */
public interface AssessmentStatisticalContract {

    interface View extends IBaseView<Presenter> {

        void showAssessmentStatistical(AssessmentStatisticalVO vo);
    }

    interface Presenter extends IBasePresenter {

        /**
         * Dates as "yyyy-MM-dd", both days included.
         */
        void reqAssessmentStatistical(String startDate, String endDate);
    }
}
