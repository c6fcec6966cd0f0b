/*
 * Declares the Retrofit endpoints for sign points: each method POSTs form-encoded fields to a path
 * relative to the configured base URL and returns an RxJava Observable, so no request is sent
 * until something subscribes. The sign calls send the point id with the current longitude and
 * latitude.
 */
package com.syrelio.driver.module.sign;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface DriverSignAPI {

    @FormUrlEncoded
    @POST("token/sign/getSigninfo.weiba")
    Observable<String> getSignInfo(@Field("posid") int posid,
                               @Field("curLng") double curLng,
                               @Field("curLat") double curLat
    );

    @FormUrlEncoded
    @POST("token/sign/onSign.weiba")
    Observable<String> onSign(@Field("posid") int posid,
                               @Field("curLng") double curLng,
                               @Field("curLat") double curLat
    );

    @FormUrlEncoded
    @POST("token/sign/offSign.weiba")
    Observable<String> offSign(@Field("posid") int posid,
                              @Field("curLng") double curLng,
                              @Field("curLat") double curLat
    );

    @FormUrlEncoded
    @POST("token/sign/getSignPos.weiba")
    Observable<List<SignPosEntity>> reqGetSignPosList(@Field("curLng") double curLng,
                                 @Field("curLat") double curLat
    );

    @FormUrlEncoded
    @POST("token/sign/isSigned.weiba")
    Observable<String> reqSignStatus(@Field("type") int type);

}
