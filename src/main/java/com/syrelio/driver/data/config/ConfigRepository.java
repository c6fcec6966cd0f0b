/*
 * Routes each configuration call to one of two sources. Fetches of config variables and governance
 * data, and the two payment calls, go to the remote source, whose Observable is returned
 * unchanged. The about, price rules, rule explain and agress texts are written to and read from
 * the local source. Nothing is cached here, so a value fetched remotely reaches local storage only
 * if a caller passes it to one of the save methods.
 */
package com.syrelio.driver.data.config;

import com.syrelio.driver.data.config.local.ConfigLocalSource;
import com.syrelio.driver.data.config.remote.ConfigRemoteSource;
import com.syrelio.driver.data.entity.ConfigEntity;
import com.syrelio.driver.data.entity.GovernEntity;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Marked singleton so the injection graph can share one instance together with the two sources it
 * holds.
 */
@Singleton
public class ConfigRepository implements ConfigSource {

    private final ConfigLocalSource mConfigLocalSource;
    private final ConfigRemoteSource mConfigRemoteSource;

    @Inject
    public ConfigRepository(ConfigLocalSource configLocalSource, ConfigRemoteSource configRemoteSource) {
        mConfigLocalSource = configLocalSource;
        mConfigRemoteSource = configRemoteSource;
    }


    @Override
    public Observable<List<ConfigEntity>> variable() {
        return mConfigRemoteSource.variable();
    }

    @Override
    public Observable<GovernEntity> getGovern() {
        return mConfigRemoteSource.getGovern();
    }

    /**
     * Writes go straight to local storage, so getAbout returns the last saved text, or the local
     * source's default when nothing was saved.
     */
    @Override
    public void saveAbout(String about) {
        mConfigLocalSource.saveAbout(about);
    }

    @Override
    public String getAbout() {
        return mConfigLocalSource.getAbout();
    }

    @Override
    public void savePriceRules(String priceRules) {
        mConfigLocalSource.savePriceRules(priceRules);
    }

    @Override
    public String getPriceRules() {
        return mConfigLocalSource.getPriceRules();
    }

    @Override
    public void saveRuleExplain(String ruleExplain) {
        mConfigLocalSource.saveRuleExplain(ruleExplain);
    }

    @Override
    public String getRuleExplain() {
        return mConfigLocalSource.getRuleExplain();
    }

    @Override
    public void saveAgress(String agress) {
        mConfigLocalSource.saveAgress(agress);
    }

    @Override
    public String getAgress() {
        return mConfigLocalSource.getAgress();
    }

    /**
     * The order number is passed through unchanged as the remote source's argument, which that
     * source calls orderUuid.
     */
    @Override
    public Observable<String> removePayCache(String orderNo) {
        return mConfigRemoteSource.removePayCache(orderNo);
    }

    @Override
    public Observable<String> payCallback(String sn) {
        return mConfigRemoteSource.payCallback(sn);
    }
}
