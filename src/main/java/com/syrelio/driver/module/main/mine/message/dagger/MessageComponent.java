/*
 * Declares the injector for MessageActivity, built from an AppComponent dependency and
 * MessageModule; its only method fills the activity's injected fields.
 */
package com.syrelio.driver.module.main.mine.message.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.message.MessageActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = MessageModule.class
)
public interface MessageComponent {
    void inject(MessageActivity messageActivity);
}
