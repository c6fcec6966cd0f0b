/*
 * Dagger factory that builds a new MyWalletPresenter on every get. Each time, it pulls the
 * repository and the view from their providers and then runs the members injector on the new
 * instance. Callers obtain the factory through create, passing their own members injector and
 * providers.
 */
package com.syrelio.driver.module.main.mine.wallet;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyWalletPresenter_Factory implements Factory<MyWalletPresenter> {
    private final MembersInjector<MyWalletPresenter> myWalletPresenterMembersInjector;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<MyWalletContract.View> viewProvider;

    public MyWalletPresenter_Factory(
            MembersInjector<MyWalletPresenter> myWalletPresenterMembersInjector,
            Provider<UserRepository> userRepositoryProvider,
            Provider<MyWalletContract.View> viewProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null argument is stored
        // as is and first shows up when get calls it.
        assert myWalletPresenterMembersInjector != null;
        this.myWalletPresenterMembersInjector = myWalletPresenterMembersInjector;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public MyWalletPresenter get() {
        // Nothing is cached, so two get calls yield two separate presenters, each built with
        // whatever the providers return at that moment. injectMembers returns the same instance
        // after injecting it.
        return MembersInjectors.injectMembers(
                myWalletPresenterMembersInjector,
                new MyWalletPresenter(userRepositoryProvider.get(), viewProvider.get()));
    }

    /**
     * The static create method only wraps the constructor, and the arguments keep their order:
     * members injector, repository provider, then view provider.
     */
    public static Factory<MyWalletPresenter> create(
            MembersInjector<MyWalletPresenter> myWalletPresenterMembersInjector,
            Provider<UserRepository> userRepositoryProvider,
            Provider<MyWalletContract.View> viewProvider) {
        return new MyWalletPresenter_Factory(
                myWalletPresenterMembersInjector, userRepositoryProvider, viewProvider);
    }
}
