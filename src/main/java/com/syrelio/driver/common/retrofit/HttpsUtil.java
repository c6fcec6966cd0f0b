package com.syrelio.driver.common.retrofit;

import android.content.Context;

import com.syrelio.driver.common.Application;

import javax.inject.Inject;

/**
 * Holder for the HTTPS setup of the Retrofit clients. It only takes the application Context from
 * the app component; plain HTTP to the configured host needs nothing more.
 */
public class HttpsUtil {

    @Inject
    Context mContext;

    public HttpsUtil() {
        Application.getAppComponent().inject(this);
    }
}
