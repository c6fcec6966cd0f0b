/*
 * Fills OrderPopupFragment's package-visible mPresenter from a Provider. injectMembers rejects a
 * null fragment with NullPointerException, while the static injectMPresenter skips that check and
 * takes the provider as an argument. create is a static factory that wraps the constructor.
 */
package com.syrelio.driver.module.order.popup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPopupFragment_MembersInjector implements MembersInjector<OrderPopupFragment> {
    private final Provider<OrderPopupPresenter> mPresenterProvider;

    public OrderPopupFragment_MembersInjector(Provider<OrderPopupPresenter> mPresenterProvider) {
        // The assert runs only when assertions are enabled. Otherwise a null provider is stored
        // and fails later, when get is called on it.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OrderPopupFragment> create(
            Provider<OrderPopupPresenter> mPresenterProvider) {
        return new OrderPopupFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OrderPopupFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(
            OrderPopupFragment instance, Provider<OrderPopupPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
