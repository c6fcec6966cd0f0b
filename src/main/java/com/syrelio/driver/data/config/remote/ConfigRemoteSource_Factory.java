/*
 * Dagger factory that builds a new ConfigRemoteSource per get call. Because it sits in the same
 * package, it can reach that class's package-private constructor.
 */
package com.syrelio.driver.data.config.remote;

import com.syrelio.driver.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRemoteSource_Factory implements Factory<ConfigRemoteSource> {
  private final Provider<CommonApi> commonApiProvider;

  public ConfigRemoteSource_Factory(Provider<CommonApi> commonApiProvider) {
    // Runs only with JVM assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException on the first get.
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override 
  public ConfigRemoteSource get() {  
    return new ConfigRemoteSource(commonApiProvider.get());
  }

  public static Factory<ConfigRemoteSource> create(
      Provider<CommonApi> commonApiProvider) {  
    return new ConfigRemoteSource_Factory(commonApiProvider);
  }
}
