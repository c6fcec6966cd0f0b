/*
 * Passes the duty calls to DriverApi unchanged. Only reqListenerSetting adds a step: it fills in
 * the logged-in driver's uuid from UserRepository when none is given. The work flag and saved
 * listener settings do nothing here, since the setters ignore their input and the getters return
 * null, so callers must read those values from the local source.
 */
package com.syrelio.driver.data.duty.remote;

import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.data.duty.DutySource;
import com.syrelio.driver.data.entity.OrderListenerEntity;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Server side of DutySource through DriverApi. The locally kept work flag and settings are not
 * handled here.
 */
public class DutyRemoteSource implements DutySource {

    private final DriverApi mDriverApi;
    /**
     * Used only to supply the driver uuid when reqListenerSetting gets none.
     */
    private final UserRepository mUserRepository;

    @Inject
    public DutyRemoteSource(DriverApi driverApi, UserRepository userRepository) {
        mDriverApi = driverApi;
        mUserRepository = userRepository;
    }

    /**
     * Always asks the server; the flag only matters to the local source.
     */
    @Override
    public Observable<String> reqDutyStatus(boolean refresh) {
        return mDriverApi.reqDutyStatus();
    }

    @Override
    public Observable<String> reqOnDuty(double lng, double lat, String uploadText) {
        return mDriverApi.reqOnDuty(lng, lat, uploadText);
    }

    @Override
    public Observable<String> reqOffDuty(double lng, double lat, String uploadText) {
        return mDriverApi.reqOffDuty(lng, lat, uploadText);
    }

    @Override
    public void setWorkStatus(Boolean isWork) {
    }

    @Override
    public Boolean isWork() {
        // Under the DutySource contract, null reads as "status not known".
        return null;
    }

    @Override
    public void saveListenerSetting(String driverUuid, OrderListenerEntity entity) {
    }

    @Override
    public OrderListenerEntity getListenerSetting(String driverUuid) {
        // Null here means this source keeps no settings.
        return null;
    }

    /**
     * An empty uuid asks for the logged-in driver's settings.
     */
    @Override
    public Observable<OrderListenerEntity> reqListenerSetting(String driverUuid) {
        // Both null and "" fall back. For example, reqListenerSetting(null) sends
        // getLocalDriverUuid()'s value instead.
        String uuid = driverUuid == null || driverUuid.isEmpty()
                ? mUserRepository.getLocalDriverUuid() : driverUuid;
        return mDriverApi.reqListenerSetting(uuid);
    }

    @Override
    public Observable<String> reqSaveListenerSetting(int remindType, String appointTimeStart, String appointTimeEnd) {
        return mDriverApi.reqSaveListenerSetting(remindType, appointTimeStart, appointTimeEnd);
    }
}
