package com.syrelio.driver.api;

import retrofit2.http.POST;

import rx.Observable;

/**
 * Start-up call made before login.
 */
public interface HostApi {

    /**
     * Data is the server's address object, given back as JSON text.
     */
    @POST("common/apiConfig.weiba")
    Observable<String> getApiConfig();
}
