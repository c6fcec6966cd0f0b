/*
 * Combines a locally stored work status for the driver with remote duty calls. Status queries
 * either go to the server or try the local value first and fall back to the server. Every server
 * result that reports or changes duty status is written back through setWorkStatus, so later local
 * reads agree with it. Listener settings are split: the server copy is fetched and saved remotely,
 * while a named copy is stored and read locally.
 */
package com.syrelio.driver.data.duty;

import com.syrelio.driver.data.duty.local.DutyLocalSource;
import com.syrelio.driver.data.duty.remote.DutyRemoteSource;
import com.syrelio.driver.data.entity.OrderListenerEntity;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class DutyRepository implements DutySource {

    private DutyLocalSource mLocalSource;
    private DutyRemoteSource mRemoteSource;

    @Inject
    public DutyRepository(DutyLocalSource localSource, DutyRemoteSource remoteSource) {
        mLocalSource = localSource;
        mRemoteSource = remoteSource;
    }

    /**
     * With refresh true, the server is always asked and its result is stored. With refresh false,
     * the local source answers, and only if its Observable completes without emitting does
     * switchIfEmpty subscribe to the remote one. The remote method is still called to build that
     * Observable even when a local value exists. Example: a server value of "2" stores working as
     * true, while any other value, such as "1", stores false.
     */
    @Override
    public Observable<String> reqDutyStatus(boolean refresh) {
        return refresh
                ? mRemoteSource.reqDutyStatus(true)
                .doOnNext(s -> mLocalSource.setWorkStatus("2".equals(s)))
                : mLocalSource.reqDutyStatus(false)
                .switchIfEmpty(mRemoteSource.reqDutyStatus(true)
                        .doOnNext(s -> mLocalSource.setWorkStatus("2".equals(s))));
    }

    /**
     * The local flag becomes true only after the server emits a value; an error leaves the stored
     * status as it was.
     */
    @Override
    public Observable<String> reqOnDuty(double lng, double lat, String file) {
        return mRemoteSource.reqOnDuty(lng, lat, file)
                .doOnNext(s -> mLocalSource.setWorkStatus(true));
    }

    /**
     * Mirror of reqOnDuty: the flag is set to false only after the server emits.
     */
    @Override
    public Observable<String> reqOffDuty(double lng, double lat, String file) {
        return mRemoteSource.reqOffDuty(lng, lat, file)
                .doOnNext(s -> mLocalSource.setWorkStatus(false));
    }

    @Override
    public void setWorkStatus(Boolean status) {
        mLocalSource.setWorkStatus(status);
    }

    @Override
    public Boolean isWork() {
        return mLocalSource.isWork();
    }

    @Override
    public void saveListenerSetting(String name, OrderListenerEntity entity) {
        mLocalSource.saveListenerSetting(name, entity);
    }

    @Override
    public OrderListenerEntity getListenerSetting(String name) {
        return mLocalSource.getListenerSetting(name);
    }

    /**
     * The fetched setting is not saved locally here; a caller that wants it kept must pass it to
     * saveListenerSetting.
     */
    @Override
    public Observable<OrderListenerEntity> reqListenerSetting(String accountUuid) {
        return mRemoteSource.reqListenerSetting(accountUuid);
    }

    @Override
    public Observable<String> reqSaveListenerSetting(int remindType, String startTime,
                                                    String endTime) {
        return mRemoteSource.reqSaveListenerSetting(remindType, startTime, endTime);
    }
}
