/*
 * Declares the shared view operations: a loading indicator, toast messages, and an activity check.
 */
package com.syrelio.driver.common.i;

import android.support.annotation.StringRes;

/**
 * View的基类接口，包含公共和通用的功能（可选）
 */
public interface IBaseView<T> {

    void showLoadingView(boolean b);

    void hideLoadingView();

    void toast(@StringRes int res);

    void toast(String msg);

    boolean isActive();
}
