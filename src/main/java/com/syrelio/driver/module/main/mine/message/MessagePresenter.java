/*
 * Drives the message list screen by fetching pages of message entities from UserRepository,
 * converting each one to a MessageVO and handing the resulting list to the view. refresh and
 * loadMore share the nowPage counter: refresh sets it to 2 when it ends, and loadMore requests
 * nowPage and then increments it. deleteAll clears the messages and shows a loading view while the
 * call runs. Each subscription is added to mSubscriptions from BasePresenter.
 */
package com.syrelio.driver.module.main.mine.message;

import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.MessageVO;

import javax.inject.Inject;

public class MessagePresenter extends BasePresenter implements MessageContract.Presenter {

    private final MessageContract.View mView;
    private final UserRepository mUserRepository;
    /**
     * The page the next loadMore will request; it starts at 1, so a loadMore before any refresh
     * asks for page 1.
     */
    private int nowPage = 1;

    @Inject
    public MessagePresenter(MessageContract.View view, UserRepository userRepository) {
        mView = view;
        mUserRepository = userRepository;
    }

    @Override
    public void refresh() {
        // doAfterTerminate runs after an error as well as after success, so nowPage is 2 after
        // every refresh; for example, a failed refresh still makes the next loadMore ask for page
        // 2.
        mSubscriptions.add(mUserRepository.getMsgList(1, 2)
                .flatMapIterable(messageEntities -> messageEntities)
                .map(MessageVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> nowPage = 2)
                .subscribe(list -> mView.setList(list),
                        e -> showNetworkError(e, R.string.network_error, mView)));
    }


    @Override
    public void loadMore() {
        // The counter advances only after success, so a failed page is asked for again on the
        // next call.
        mSubscriptions.add(mUserRepository.getMsgList(nowPage, 2)
                .flatMapIterable(messageEntities -> messageEntities)
                .map(MessageVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnNext(list -> nowPage++)
                .subscribe(list -> mView.appendList(list), e -> {
                    showNetworkError(e, R.string.network_error, mView);
                    mView.setListFailed();
                }));
    }

    @Override
    public void deleteAll() {
        // The loading view is shown on subscribe and hidden after either success or error.
        mSubscriptions.add(mUserRepository.deleteAll()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(()->mView.showLoadingView(false))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(entity -> {
                            mView.deleteSuccess();
                        },
                        e -> showNetworkError(e, R.string.network_error, mView,
                                mUserRepository)));
    }
    
}
