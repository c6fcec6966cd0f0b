/*
 * Pairs the help-center view and presenter: reqFAQs starts the FAQ request, and showFAQs receives
 * the resulting list.
 */
package com.syrelio.driver.module.main.mine.help;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.FaqVO;

import java.util.List;

/**
 * 帮助中心契约
 */
public interface HelpCenterContract {

    interface View extends IBaseView<Presenter>{

        void showFAQs(List<FaqVO> faqVOs);
    }

    interface Presenter extends IBasePresenter{

        void reqFAQs();
    }
}
