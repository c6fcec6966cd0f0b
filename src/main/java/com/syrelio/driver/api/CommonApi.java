package com.syrelio.driver.api;

import com.syrelio.driver.data.entity.ConfigEntity;
import com.syrelio.driver.data.entity.GovernEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Config texts, govern switches and pay cache calls.
 */
public interface CommonApi {

    /**
     * Needs no login: the login screen reads the agreement text from it.
     */
    @POST("common/variable.weiba")
    Observable<List<ConfigEntity>> variable();

    @POST("token/common/govern.weiba")
    Observable<GovernEntity> getGovern();

    @FormUrlEncoded
    @POST("token/pay/removePayCache.weiba")
    Observable<String> removePayCache(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("token/pay/payCallback.weiba")
    Observable<String> payCallback(@Field("orderUuid") String orderUuid);
}
