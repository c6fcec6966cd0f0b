/*
 * Sends a message's uuid and status to UserRepository and tells the view when the call succeeds.
 * The view and the repository arrive through the injected constructor.
 */
package com.syrelio.driver.module.main.mine.message.details;

import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.entity.UpdateMsg;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

public class MessageDetailsPresenter extends BasePresenter implements MessageDetailsContract.Presenter {

    private MessageDetailsContract.View mView;
    private UserRepository mUserRepository;

    @Inject
    public MessageDetailsPresenter(MessageDetailsContract.View mView, UserRepository mUserRepository) {
        this.mView = mView;
        this.mUserRepository = mUserRepository;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void updateMsg(String uuid, int status) {
        // The result object only serves to trigger updateSuccess. Errors are just logged, so the
        // view gets no callback on failure.
        mUserRepository.updateMsg(uuid, status)
                .compose(RxUtil.<UpdateMsg>applySchedulers())
                .subscribe(updateMsg -> mView.updateSuccess(), throwable -> KLog.e(throwable));
    }
}
