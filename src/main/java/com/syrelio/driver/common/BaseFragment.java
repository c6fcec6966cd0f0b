/*
 * Base fragment that adds an isAdded-based activity check and access to the app-wide Dagger
 * component.
 */
package com.syrelio.driver.common;

import com.cynemex.base.LibBaseFragment;
import com.syrelio.driver.common.dagger.AppComponent;

public abstract class BaseFragment extends LibBaseFragment {

    public boolean isActive() {
        return isAdded();
    }

    public AppComponent getAppComponent() {
        return Application.getAppComponent();
    }
}
