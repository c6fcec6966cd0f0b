/*
 * Keeps the four configuration texts in key-value storage reached through the injected SP object,
 * with one fixed key per text. Each save writes a string under its key, and the matching get reads
 * it back with an empty string as the fallback default.
 */
package com.syrelio.driver.data.config.local;

import com.cynemex.utils.SP;
import com.syrelio.driver.data.config.ConfigSource;
import com.syrelio.driver.data.entity.ConfigEntity;
import com.syrelio.driver.data.entity.GovernEntity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ConfigLocalSource implements ConfigSource {

    /**
     * Storage keys for the texts; renaming any of them means values saved under the old key are no
     * longer read back.
     */
    private static final String ABOUT = "about";
    private static final String PRICERULES = "priceRules";
    private static final String RULEEXPLAIN = "ruleExplain";
    private static final String AGRESS = "agress";

    /**
     * Storage handle supplied once through the constructor and used by the text save and get
     * methods below.
     */
    private SP mSP;

    @Inject
    public ConfigLocalSource(SP sp) {
        mSP = sp;
    }

    @Override
    public Observable<List<ConfigEntity>> variable() {
        return null;
    }

    @Override
    public Observable<GovernEntity> getGovern() {
        return null;
    }

    @Override
    public void saveAbout(String about) {
        // Writes the text under its key, so a later getAbout on the same storage returns it.
        mSP.putString(ABOUT, about);
    }

    @Override
    public String getAbout() {
        // The second argument is the value returned when this key has never been written.
        return mSP.getString(ABOUT, "");
    }

    @Override
    public void savePriceRules(String priceRules) {
        mSP.putString(PRICERULES, priceRules);
    }

    @Override
    public String getPriceRules() {
        return mSP.getString(PRICERULES, "");
    }

    @Override
    public void saveRuleExplain(String ruleExplain) {
        mSP.putString(RULEEXPLAIN, ruleExplain);
    }

    @Override
    public String getRuleExplain() {
        return mSP.getString(RULEEXPLAIN, "");
    }

    @Override
    public void saveAgress(String agress) {
        mSP.putString(AGRESS, agress);
    }

    @Override
    public String getAgress() {
        return mSP.getString(AGRESS, "");
    }

    @Override
    public Observable<String> removePayCache(String orderNo) {
        return null;
    }

    @Override
    public Observable<String> payCallback(String sn) {
        return null;
    }
}
