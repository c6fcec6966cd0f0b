/*
 * Dagger component that injects a BillActivity, using dependencies from AppComponent plus the view
 * supplied through BillModule.
 */
package com.syrelio.driver.module.main.mine.wallet.bill.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.wallet.bill.BillActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = {AppComponent.class}, modules = {BillModule.class})
public interface BillComponent {
    void inject(BillActivity activity);

}
