package com.syrelio.driver.data.duty;

import com.syrelio.driver.data.entity.OrderListenerEntity;

import rx.Observable;

/**
 * Contract for duty data: the on/off duty calls go to the server, the work flag and listener
 * settings are kept locally.
 */
public interface DutySource {

    /**
     * Emits "2" when on duty, anything else when off duty.
     */
    Observable<String> reqDutyStatus(boolean refresh);

    Observable<String> reqOnDuty(double lng, double lat, String uploadText);

    Observable<String> reqOffDuty(double lng, double lat, String uploadText);

    void setWorkStatus(Boolean isWork);

    /**
     * Null until a status is known.
     */
    Boolean isWork();

    void saveListenerSetting(String driverUuid, OrderListenerEntity entity);

    OrderListenerEntity getListenerSetting(String driverUuid);

    Observable<OrderListenerEntity> reqListenerSetting(String driverUuid);

    Observable<String> reqSaveListenerSetting(int remindType, String appointTimeStart, String appointTimeEnd);
}
