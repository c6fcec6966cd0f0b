/*
 * Builds a CodePresenter on each get() by pulling a view and a UserRepository from their providers
 * and calling the injecting constructor. It then passes the new instance through
 * codePresenterMembersInjector before returning it.
 */
package com.syrelio.driver.module.account.code;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CodePresenter_Factory implements Factory<CodePresenter> {
    private final MembersInjector<CodePresenter> codePresenterMembersInjector;
    private final Provider<CodeContract.View> viewProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public CodePresenter_Factory(
            MembersInjector<CodePresenter> codePresenterMembersInjector,
            Provider<CodeContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider) {
        // Each assert only runs with assertions enabled; in normal runs a null provider surfaces
        // later, when get() dereferences it.
        assert codePresenterMembersInjector != null;
        this.codePresenterMembersInjector = codePresenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public CodePresenter get() {
        // Nothing is cached here, so each call yields a new presenter; any scoping is decided by
        // whatever wraps this factory.
        return MembersInjectors.injectMembers(
                codePresenterMembersInjector, new CodePresenter(viewProvider.get(), userRepositoryProvider.get()));
    }

    public static Factory<CodePresenter> create(
            MembersInjector<CodePresenter> codePresenterMembersInjector,
            Provider<CodeContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new CodePresenter_Factory(codePresenterMembersInjector, viewProvider, userRepositoryProvider);
    }
}
