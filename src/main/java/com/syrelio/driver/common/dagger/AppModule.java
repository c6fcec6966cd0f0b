/*
 * Dagger module that hands out the application Context, an SP built on that Context, and one
 * Retrofit proxy per service interface, each made from the SP and the base URL. Because the
 * providers are @Singleton, each one runs once per component.
 */
package com.syrelio.driver.common.dagger;

import android.app.Application;
import android.content.Context;

import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.SP;
import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.api.CommonApi;
import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.api.HostApi;
import com.syrelio.driver.api.OrderApi;
import com.syrelio.driver.api.ShareOrderApi;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * App-wide objects: the application Context, the SP and the Retrofit services. Every service uses
 * the base URL ApiConfig.APP_URL_DOMAIN + "/api/v1/driver/", read when it is first provided.
 */
@Module
public class AppModule {

    private final Application mApplication;

    /**
     * provideContext returns this Application, so it must be non-null or the generated factory
     * throws on get().
     */
    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mApplication;
    }

    @Provides
    @Singleton
    SP provideSP(Context context) {
        return new SP(context);
    }

    @Provides
    @Singleton
    DriverApi provideDriverApi(SP sp) {
        // Each service gets its own getRetrofit call with the injected SP; the providers differ
        // only in the interface class passed to create().
        return RetrofitRequestTool.getRetrofit(sp, getBaseUrl()).create(DriverApi.class);
    }

    @Provides
    @Singleton
    OrderApi provideOrderApi(SP sp) {
        return RetrofitRequestTool.getRetrofit(sp, getBaseUrl()).create(OrderApi.class);
    }

    @Provides
    @Singleton
    CommonApi provideCommonApi(SP sp) {
        return RetrofitRequestTool.getRetrofit(sp, getBaseUrl()).create(CommonApi.class);
    }

    @Provides
    @Singleton
    HostApi provideHostApi(SP sp) {
        return RetrofitRequestTool.getRetrofit(sp, getBaseUrl()).create(HostApi.class);
    }

    @Provides
    @Singleton
    ShareOrderApi provideShareOrderApi(SP sp) {
        return RetrofitRequestTool.getRetrofit(sp, getBaseUrl()).create(ShareOrderApi.class);
    }

    private static String getBaseUrl() {
        // If APP_URL_DOMAIN is D, this yields D + "/api/v1/driver/"; the trailing slash keeps
        // "driver" in the path when relative endpoints such as "token/order/cancel.weiba" are
        // resolved against it.
        return ApiConfig.APP_URL_DOMAIN + "/api/v1/driver/";
    }
}
