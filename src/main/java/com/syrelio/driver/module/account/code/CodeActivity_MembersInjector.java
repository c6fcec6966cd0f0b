/*
 * Fills CodeActivity's presenter field from a Provider and fetches a value through get() on every
 * injection call.
 */
package com.syrelio.driver.module.account.code;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeActivity_MembersInjector implements MembersInjector<CodeActivity> {
    private final Provider<CodePresenter> mPresenterProvider;

    public CodeActivity_MembersInjector(Provider<CodePresenter> mPresenterProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider fails later,
        // at get().
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CodeActivity> create(Provider<CodePresenter> mPresenterProvider) {
        return new CodeActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CodeActivity instance) {
        // The static injectMPresenter variant below skips this null check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = mPresenterProvider.get();
        }
    }

    public static void injectMPresenter(CodeActivity instance, Provider<CodePresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
