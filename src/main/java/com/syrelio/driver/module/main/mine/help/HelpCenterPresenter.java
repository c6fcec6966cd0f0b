/*
 * Fetches problem entities from the user repository, converts each into a FaqVO, and hands the
 * complete list to the view's showFAQs.
 */
package com.syrelio.driver.module.main.mine.help;

import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.FaqVO;

import javax.inject.Inject;

public class HelpCenterPresenter extends BasePresenter implements HelpCenterContract.Presenter {

    UserRepository        mUserRepository;
    HelpCenterContract.View mView;

    @Inject
    public HelpCenterPresenter(UserRepository userRepository, HelpCenterContract.View view){
        this.mUserRepository = userRepository;
        this.mView = view;
    }

    @Override
    public void reqFAQs() {
        // Items are flattened and then regathered by toList, so the view gets one list only after
        // every item converts; the loading view hides after success or failure, and errors go to
        // showNetworkError.
        mUserRepository.getProblems().flatMapIterable(problemEntities -> problemEntities)
                .map((e) -> FaqVO.createFrom(e)).toList().compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(faqVOs -> mView.showFAQs(faqVOs),
                        (ex) -> showNetworkError(ex, R.string.network_error, mView, mUserRepository));
    }
}
