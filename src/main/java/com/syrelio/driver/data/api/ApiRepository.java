package com.syrelio.driver.data.api;

import android.content.Context;

import com.syrelio.driver.api.HostApi;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Start-up config from the server, asked for by the launch screen before it moves on.
 */
@Singleton
public class ApiRepository {

    /**
     * Field-injected after construction.
     */
    @Inject
    Context mContext;

    private final HostApi mHostApi;

    @Inject
    public ApiRepository(HostApi hostApi) {
        mHostApi = hostApi;
    }

    /**
     * Emits the server's config as JSON text.
     */
    public Observable<String> getApiConfig() {
        return mHostApi.getApiConfig();
    }
}
