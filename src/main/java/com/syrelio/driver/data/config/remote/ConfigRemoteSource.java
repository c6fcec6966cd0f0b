/*
 * Serves the network-backed configuration calls by delegating each one to the injected CommonApi
 * and returning its Observable untouched. No retry, caching or thread switching is added here. The
 * repository sends only the variable, governance and payment calls to this class.
 */
package com.syrelio.driver.data.config.remote;

import com.syrelio.driver.api.CommonApi;
import com.syrelio.driver.data.config.ConfigSource;
import com.syrelio.driver.data.entity.ConfigEntity;
import com.syrelio.driver.data.entity.GovernEntity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ConfigRemoteSource implements ConfigSource {

    private final CommonApi mCommonApi;

    /**
     * Package-private constructor, so instances come from injection inside this package, such as
     * the factory beside it, rather than direct construction elsewhere.
     */
    @Inject
    ConfigRemoteSource(CommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public Observable<List<ConfigEntity>> variable() {
        return mCommonApi.variable();
    }

    @Override
    public Observable<GovernEntity> getGovern() {
        return mCommonApi.getGovern();
    }

    @Override
    public void saveAbout(String about) {

    }

    @Override
    public String getAbout() {
        return null;
    }

    @Override
    public void savePriceRules(String priceRules) {

    }

    @Override
    public String getPriceRules() {
        return null;
    }

    @Override
    public void saveRuleExplain(String ruleExplain) {

    }

    @Override
    public String getRuleExplain() {
        return null;
    }

    @Override
    public void saveAgress(String agress) {

    }

    @Override
    public String getAgress() {
        return null;
    }

    /**
     * The string arriving here is the repository's orderNo argument under another name, and it is
     * forwarded to CommonApi unchanged.
     */
    @Override
    public Observable<String> removePayCache(String orderUuid) {
        return mCommonApi.removePayCache(orderUuid);
    }

    /**
     * Likewise, the repository's sn argument arrives here as orderUuid and is forwarded as is.
     */
    @Override
    public Observable<String> payCallback(String orderUuid) {
        return mCommonApi.payCallback(orderUuid);
    }
}
