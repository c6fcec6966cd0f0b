/*
 * Declares the injection entry point for MessageDetailsFragment, scoped with FragmentScrop, taking
 * AppComponent as a dependency and MessageDetailsModule for the view.
 */
package com.syrelio.driver.module.main.mine.message.details.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsFragment;

import dagger.Component;

@FragmentScrop
@Component(
    dependencies = AppComponent.class,
    modules = MessageDetailsModule.class)
public interface MessageDetailsComponent {

    void inject(MessageDetailsFragment messageDetailsFragment);
}
