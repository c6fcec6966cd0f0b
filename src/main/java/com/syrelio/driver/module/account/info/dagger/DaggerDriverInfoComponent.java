package com.syrelio.driver.module.account.info.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.account.info.DriverInfoContract;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * DriverInfoComponent injects the DriverInfoContract.View interface, which has no @Inject members,
 * so inject() does nothing and DriverInfoMoudle is not used (the fragment's mPresenter stays
 * unset).
 */
public final class DaggerDriverInfoComponent implements DriverInfoComponent {
  private DaggerDriverInfoComponent(Builder builder) {
    assert builder != null;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DriverInfoContract.View view) {
    MembersInjectors.<DriverInfoContract.View>noOp().injectMembers(view);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public DriverInfoComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverInfoComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op.
     */
    @Deprecated
    public Builder driverInfoMoudle(DriverInfoMoudle driverInfoMoudle) {
      Preconditions.checkNotNull(driverInfoMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
