package com.syrelio.driver.data.config;

import com.syrelio.driver.data.entity.ConfigEntity;
import com.syrelio.driver.data.entity.GovernEntity;

import java.util.List;

import rx.Observable;

/**
 * Contract for config data. The remote source serves the server calls, the local source the saved
 * texts, and ConfigRepository picks between them.
 */
public interface ConfigSource {

    Observable<List<ConfigEntity>> variable();

    Observable<GovernEntity> getGovern();

    void saveAbout(String about);

    String getAbout();

    void savePriceRules(String priceRules);

    String getPriceRules();

    void saveRuleExplain(String ruleExplain);

    String getRuleExplain();

    void saveAgress(String agress);

    String getAgress();

    Observable<String> removePayCache(String orderUuid);

    Observable<String> payCallback(String orderUuid);
}
