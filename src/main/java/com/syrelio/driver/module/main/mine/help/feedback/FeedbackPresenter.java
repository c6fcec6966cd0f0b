/*
 * Presenter for the feedback screen that turns UserRepository calls into view callbacks.
 * reqFeedbacks fetches one page, converts each FeedBackEntity into a FeedbackVO and hands the list
 * to showFeedbacks. addFeedback submits text behind a loading view and reports addFeedbackSucc or
 * an error. Both paths pass through RxUtil.applySchedulers before subscribing and send their
 * errors to the inherited showNetworkError.
 */
package com.syrelio.driver.module.main.mine.help.feedback;

import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.entity.FeedBackEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.FeedbackVO;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class FeedbackPresenter
    extends BasePresenter
    implements FeedbackContract.Presenter {

  UserRepository mUserRepository;
  FeedbackContract.View mView;

  @Inject
  public FeedbackPresenter(UserRepository userRepository,
                           FeedbackContract.View view) {
    this.mUserRepository = userRepository;
    this.mView = view;
  }

  @Override
  public void reqFeedbacks(int nowPage) {
    // The page's list is flattened into single entities, mapped one by one, then collected again
    // by toList. A page with no entities still emits an empty list, which the view treats as no
    // more data.
    mUserRepository.getFeedbacks(nowPage)
        .flatMapIterable(new Func1<List<FeedBackEntity>, Iterable<FeedBackEntity>>() {
          @Override
          public Iterable<FeedBackEntity> call(List<FeedBackEntity> iterable) {
            return iterable;
          }
        })
        .map(new Func1<FeedBackEntity, FeedbackVO>() {
          @Override
          public FeedbackVO call(FeedBackEntity feedBackEntity) {
            return FeedbackVO.createFrom(feedBackEntity);
          }
        })
        .toList()
        .compose(RxUtil.<List<FeedbackVO>>applySchedulers())
        .subscribe(new Action1<List<FeedbackVO>>() {
          @Override
          public void call(List<FeedbackVO> feedbacks) {
            mView.showFeedbacks(feedbacks);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
          }
        });

  }

  @Override
  public void addFeedback(String content) {
    mUserRepository.addFeedback(content,content)
        .compose(RxUtil.<String>applySchedulers())
        .doOnSubscribe(new Action0() {
          @Override
          public void call() {
            mView.showLoadingView(false);
          }
        })
        .doAfterTerminate(new Action0() {
          @Override
          public void call() {
            mView.hideLoadingView();
          }
        })
        .subscribe(
            new Action1<String>() {
              @Override
              public void call(String vos) {
                mView.addFeedbackSucc();
              }
            },
            new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                // The generic network error is reported first. When the cause is a RequestError,
                // the view additionally gets its code and message through addFeedbackFail.
                showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
                Throwable cause = throwable.getCause();
                if (cause instanceof RequestError) {
                  RequestError error = (RequestError) cause;
                  mView.addFeedbackFail(error.getErrCode(), error.getMessage());
                }
              }
            });
  }


}
