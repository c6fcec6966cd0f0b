/*
 * Base presenter that holds a view's Rx subscriptions and turns request failures into user
 * messages. Each showNetworkError overload unwraps to the innermost cause and tries a specific
 * handling; only when that reports false does it toast the caller's default message. The IBaseView
 * variants also hide the loading view and, when given a UserRepository, log out on codes 10011 and
 * 10012. The variants without a view only toast.
 */
package com.syrelio.driver.common;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import com.cynemex.network.RequestError;
import com.cynemex.utils.ToastUtil;
import com.cynemex.view.dialog.ExSweetAlertDialog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.widget.dialog.ConfirmDialog;

import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter implements IBasePresenter {

    private ConfirmDialog mDialog;

    /**
     * Subclasses add their subscriptions here; clear() cancels them but leaves the composite
     * usable, so the presenter can subscribe again later.
     */
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * True until the first unsubscribe, so subclasses can tell a first subscribe apart from a
     * later one.
     */
    protected boolean mFirstSubscribe = true;

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        mFirstSubscribe = false;
        mSubscriptions.clear();
    }

    /**
     * 检查网络错误
     */
    protected void showNetworkError(Throwable throwable, String defErrorMsg,
                                    IBaseView iBaseView){
        // Passes a null repository, so codes 10011 and 10012 fall through to the plain message
        // toast.
        if(!showNetworkError(throwable, iBaseView, null)){
            iBaseView.toast(defErrorMsg);
        }
    }

    protected void showNetworkError(Throwable throwable, @StringRes int defErrorMsg,
                                    IBaseView iBaseView){
        if(!showNetworkError(throwable, iBaseView, null)){
            iBaseView.toast(defErrorMsg);
        }
    }

    protected void showNetworkError(Throwable throwable, @StringRes int defErrorMsg,
                                    IBaseView iBaseView, UserRepository repository){
        if(!showNetworkError(throwable, iBaseView, repository)){
            iBaseView.toast(defErrorMsg);
        }
    }

    /**
     * Returns true when it has shown a message or logged out, and false for errors that are
     * neither a RequestError nor a timeout, which lets the caller toast its default.
     */
    private boolean showNetworkError(Throwable throwable, IBaseView iBaseView,
                                     final UserRepository repository) {
        iBaseView.hideLoadingView();
        boolean handled = true;
        //处理多层包着Throwable
        Throwable cause = throwable;
        // Follows getCause to the end of the chain; for example, a wrapper around a wrapper around
        // a RequestError yields the RequestError.
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }

        if (cause instanceof RequestError) {
            // Code 10011 with a repository: toast, log out, open login, then finish the current
            // activity.
            if (((RequestError) cause).getErrCode() == 10011
                    && repository != null) { //退出登录并关闭当前页面
                // Uses the view itself if it is an Activity, or the host of a Fragment, otherwise
                // null; with null, finish is skipped.
                final Activity activity = iBaseView instanceof Activity ?
                        (Activity) iBaseView :
                        iBaseView instanceof Fragment ?
                                ((Fragment) iBaseView).getActivity() :
                                null;
                iBaseView.toast(cause.getMessage());
                repository.logout();
                LoginActivity.start(activity);
                if (activity != null) {
                    activity.finish();
                }
            } else if (((RequestError) cause).getErrCode() == 10012
                    && repository != null) {//弹窗确认后退出登录

                final Activity activity = iBaseView instanceof Activity ?
                        (Activity) iBaseView :
                        iBaseView instanceof Fragment ?
                                ((Fragment) iBaseView).getActivity() :
                                null;
                // Without a host activity the dialog cannot be shown, so the message is only
                // toasted and no logout happens.
                if (activity != null) {
                    showDialog(activity, cause.getMessage(), repository);
                } else {
                    iBaseView.toast(cause.getMessage());
                }
            } else {
                iBaseView.toast(cause.getMessage());
            }
        } else if ("timeout".equals(throwable.getMessage())) {
            iBaseView.toast(R.string.network_timeout);
        } else {
            handled = false;
        }

        return handled;
    }

    private void showDialog(final Activity activity, String msg, final UserRepository repository) {
        // Dismisses any earlier dialog so only one prompt is on screen; logout happens only when
        // the user confirms.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new ConfirmDialog(activity, msg, null,
                "确定");
        mDialog.setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                repository.logout();
                LoginActivity.start(activity);
                activity.finish();
            }
        });
        mDialog.show();
    }

    protected void toast(@StringRes int resId) {
        ToastUtil.getInstance().toast(resId);
    }

    protected void toast(String msg) {
        ToastUtil.getInstance().toast(msg);
    }

    protected void showNetworkError(Throwable throwable, String defErrorMsg){
        if(!showNetworkError(throwable)){
            toast(defErrorMsg);
        }
    }

    protected void showNetworkError(Throwable throwable, @StringRes int defErrorMsg){
        if(!showNetworkError(throwable)){
            toast(defErrorMsg);
        }
    }

    /**
     * Same unwrapping as the view variant, but it neither hides loading nor logs out; any
     * RequestError message, whatever its code, is toasted.
     */
    private boolean showNetworkError(Throwable throwable) {
        boolean handled = true;
        //处理多层包着Throwable
        Throwable cause = throwable;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        if (cause instanceof RequestError) {
            toast(cause.getMessage());
        } else if ("timeout".equals(throwable.getMessage())) {
            toast(R.string.network_timeout);
        } else {
            handled = false;
        }

        return handled;
    }
}
