/*
 * Keeps the driver's work status in memory and saves per-driver order-listener settings through SP
 * under the key "set-" plus the driver id. setWorkStatus fills the flag that isWork and
 * reqDutyStatus read later, so reqDutyStatus emits nothing until a status has been set.
 * saveListenerSetting writes settings and getListenerSetting reads them back with the same key,
 * falling back to a new default entity.
 */
package com.syrelio.driver.data.duty.local;

import android.text.TextUtils;

import com.cynemex.utils.SP;
import com.syrelio.driver.data.duty.DutySource;
import com.syrelio.driver.data.entity.OrderListenerEntity;

import javax.inject.Inject;

import rx.Observable;

public class DutyLocalSource implements DutySource {

    private SP mSP;
    /**
     * Three states: null means no status has been set yet, and reqDutyStatus then emits nothing.
     */
    private Boolean mWork;

    @Inject
    public DutyLocalSource(SP sp) {
        this.mSP = sp;
    }

    @Override
    public Observable<String> reqDutyStatus(boolean onlyFromRemote) {
        // Emits "2" for true and "1" for false. While the flag is still null the Observable
        // completes without emitting any value.
        return mWork == null ? Observable.empty() : Observable.just(mWork ? "2" : "1");
    }

    @Override
    public Observable<String> reqOnDuty(double onWorkLng, double onWorkLat, String uploadText) {
        return null;
    }

    @Override
    public Observable<String> reqOffDuty(double offWorkLng, double offWorkLat, String uploadText) {
        return null;
    }

    @Override
    public void setWorkStatus(Boolean isWork) {
        this.mWork = isWork;
    }

    @Override
    public Boolean isWork() {
        return mWork;
    }

    @Override
    public void saveListenerSetting(String driverUuid, OrderListenerEntity entity) {
        // A null entity or an empty id is ignored, so nothing is stored under the bare "set-" key.
        if (entity != null && !TextUtils.isEmpty(driverUuid)) {
            mSP.putObject("set-" + driverUuid, entity);
        }
    }

    @Override
    public OrderListenerEntity getListenerSetting(String driverUuid) {
        OrderListenerEntity setting = null;
        // Never returns null. An empty id, or an id with nothing stored, gets a fresh default
        // entity, and that entity is not saved back.
        if (TextUtils.isEmpty(driverUuid)) {
            setting = new OrderListenerEntity();
        } else {
            setting = mSP.getObject("set-" + driverUuid, OrderListenerEntity.class);
            if (setting == null) {
                setting = new OrderListenerEntity();
            }
        }
        return setting;
    }

    @Override
    public Observable<OrderListenerEntity> reqListenerSetting(String driverUuid) {
        return null;
    }

    @Override
    public Observable<String> reqSaveListenerSetting(int remindType, String appointTimeStart, String appointTimeEnd) {
        return null;
    }

}
