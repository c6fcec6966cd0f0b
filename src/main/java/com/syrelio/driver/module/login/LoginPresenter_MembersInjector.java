/*
 * Sets the field-injected mConfigRepository on a LoginPresenter from a provider, after the
 * presenter has been constructed.
 */
package com.syrelio.driver.module.login;

import com.syrelio.driver.data.config.ConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<ConfigRepository> mConfigRepositoryProvider;

  public LoginPresenter_MembersInjector(Provider<ConfigRepository> mConfigRepositoryProvider) {
    assert mConfigRepositoryProvider != null;
    this.mConfigRepositoryProvider = mConfigRepositoryProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<ConfigRepository> mConfigRepositoryProvider) {
    return new LoginPresenter_MembersInjector(mConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null instance fails at once with a NullPointerException instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mConfigRepository = mConfigRepositoryProvider.get();
  }

  /**
   * Static variant that writes the field for one instance without checking that instance for null.
   */
  public static void injectMConfigRepository(
      LoginPresenter instance, Provider<ConfigRepository> mConfigRepositoryProvider) {
    instance.mConfigRepository = mConfigRepositoryProvider.get();
  }
}
