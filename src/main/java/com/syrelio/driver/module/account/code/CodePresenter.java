/*
 * Drives the verification-code flow: it asks UserRepository to send a code to the phone, runs a
 * one-second countdown on a Handler before allowing a resend, and verifies the entered code. Both
 * phone and code pass through RandomUtil.RandomEncrypt before they reach the repository. Send
 * requests go into the inherited mSubscriptions. The verify request is kept separately in
 * mVerifySubscription, so onDestory can cancel it together with the countdown.
 */
package com.syrelio.driver.module.account.code;

import android.os.Handler;

import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;
import com.cynemex.utils.encode.RandomUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

import rx.Subscription;

public class CodePresenter extends BasePresenter implements CodeContract.Presenter {

    /**
     * These are the seconds of cooldown after each successful send: the countdown shows 60, then
     * 59, down to 0, when resend is enabled again.
     */
    private static final int COOLING_TIME_COUNT=60;

    CodeContract.View mView;

    UserRepository mUserRepository;

    @Inject
    public CodePresenter(CodeContract.View view, UserRepository userRepository) {
        mView = view;
        mUserRepository = userRepository;
    }

    /**
     * The Handler is bound to the looper of the thread that builds the presenter; mRunnable runs
     * there and updates the view directly.
     */
    private Handler mHandler = new Handler();

    private int mRemainTime;
    private Subscription mVerifySubscription;

    // Counts down once per second until the code can be resent
    private Runnable mRunnable= new Runnable() {

        @Override
        public void run() {
            // Removing pending posts first keeps at most one tick queued, even if run is invoked
            // while another post is waiting.
            mHandler.removeCallbacks(mRunnable);
            mRemainTime--;
            mView.setTimerDisplay(mRemainTime);
            // Reposting stops at zero, so the last call to setTimerDisplay gets 0 and re-enables
            // resend.
            if(mRemainTime>0){
                mHandler.postDelayed(mRunnable, 1000);
            }
        }
    };

    public void onDestory(){
        if(mHandler!=null){
            mHandler.removeCallbacks(mRunnable);
        }
        if(mVerifySubscription!=null){
            mVerifySubscription.unsubscribe();
        }
    }

    @Override
    public void sendCode(String phone) {
        mSubscriptions.add(mUserRepository.sendCode(RandomUtil.RandomEncrypt(phone))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    mView.showLoadingView(true);
                }).doOnCompleted(()-> {
                    mView.hideLoadingView();
                }).subscribe(s -> {
                    mView.sendCodeSuccess();
                    // Clearing any running countdown before restarting stops a resend from leaving
                    // two tick chains alive.
                    mHandler.removeCallbacks(mRunnable);
                    mRemainTime= COOLING_TIME_COUNT;
                    mView.setTimerDisplay(mRemainTime);
                    mHandler.postDelayed(mRunnable, 1000);
                }, ex -> {
                    showNetworkError(ex, R.string.network_error, mView, mUserRepository);
                })
        );
    }

    @Override
    public void verifyCode(String phone, String code) {
        mVerifySubscription = mUserRepository.verifyCode(RandomUtil.RandomEncrypt(phone), RandomUtil.RandomEncrypt(code))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(()->{
                    mView.showLoadingView(true);
                })
                .doOnCompleted(()->{
                    mView.hideLoadingView();
                })
                .subscribe(s -> {
                    mView.verifyCodeSuccess(code);
                }, ex -> {
                    showNetworkError(ex, R.string.network_error, mView, mUserRepository);
                    if(ex instanceof RequestError){
                        RequestError error=(RequestError)ex;
                        // Only errors whose message contains this fixed text clear the input;
                        // other errors leave the typed code in place.
                        if(error.getMessage()!=null&&error.getMessage().contains
                                ("验证码")){
                            mView.resetCodeInput();
                        }
                    }
                });
    }
}
