/*
 * Fills MainActivity's two injected repository fields from Dagger providers. The constructor
 * stores the providers, and injectMembers asks each one for its value on every call. The static
 * helpers set one field at a time from a given provider.
 */
package com.syrelio.driver.module.main;

import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<UserRepository> mUserRepositoryProvider;
    private final Provider<ConfigRepository> mConfigRepositoryProvider;

    public MainActivity_MembersInjector(Provider<UserRepository> mUserRepositoryProvider, Provider<ConfigRepository> mConfigRepositoryProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // accepted here and fails later on get().
        assert (mUserRepositoryProvider != null);
        this.mUserRepositoryProvider = mUserRepositoryProvider;
        assert (mConfigRepositoryProvider != null);
        this.mConfigRepositoryProvider = mConfigRepositoryProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<UserRepository> mUserRepositoryProvider, Provider<ConfigRepository> mConfigRepositoryProvider) {
        return new MainActivity_MembersInjector(mUserRepositoryProvider, mConfigRepositoryProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // A null activity is rejected with an explicit exception before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes a value from the provider again, so whether the activity gets a shared
        // or new repository depends on the provider's own scope.
        instance.mUserRepository = mUserRepositoryProvider.get();
        instance.mConfigRepository = mConfigRepositoryProvider.get();
    }

    public static void injectMUserRepository(MainActivity instance, Provider<UserRepository> mUserRepositoryProvider) {
        instance.mUserRepository = mUserRepositoryProvider.get();
    }

    public static void injectMConfigRepository(MainActivity instance, Provider<ConfigRepository> mConfigRepositoryProvider) {
        instance.mConfigRepository = mConfigRepositoryProvider.get();
    }
}
