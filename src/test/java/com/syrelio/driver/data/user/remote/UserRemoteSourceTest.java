/*
 * Exercises UserRemoteSource against the server that StandInServer runs on this machine. setUp
 * loads AppConfig, hands its host, request key and app id to ApiConfig and RetrofitRequestTool,
 * and builds DriverApi over a fresh SP that holds the token. The tests cover the token kept after
 * login, a login without the phone-state permission, server error codes raised as RequestError,
 * and getUserInfo handing back the same observable for three seconds.
 */
package com.syrelio.driver.data.user.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cynemex.network.RequestError;
import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.SP;
import com.cynemex.utils.encode.RandomUtil;
import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * The data layer against the server stand-in, wired as AppModule wires it: signed requests, the
 * reply envelope, the server's error codes and the token kept after login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserRemoteSourceTest {

    private SP mSP;
    private UserRemoteSource mSource;

    @Before
    public void setUp() {
        // Started here and stopped in tearDown, so each test runs against its own start of the
        // server.
        StandInServer.start();
        Application context = RuntimeEnvironment.getApplication();
        // The permission and the device id let the login read an IMEI; one test revokes the
        // permission again.
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        // initConfig fills AppConfig's values from resources, so it must run before HOST,
        // REQUEST_KEY and YUEYUE_APPKEY are passed on.
        AppConfig.initConfig(context.getResources());
        ApiConfig.setHost(AppConfig.HOST);
        RetrofitRequestTool.setKey(AppConfig.REQUEST_KEY);
        RetrofitRequestTool.setAppid(AppConfig.YUEYUE_APPKEY);
        mSP = new SP(context);
        // The SP given here is where the token is kept; the tests read it back through
        // getToken(mSP).
        DriverApi api = RetrofitRequestTool.getRetrofit(mSP, ApiConfig.APP_URL_DOMAIN + "/api/v1/driver/")
                .create(DriverApi.class);
        mSource = new UserRemoteSource(api, context, new AMapManager(context));
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /**
     * Both phone and password go through RandomEncrypt, as the app sends them;
     * toBlocking().single() waits for the one reply and throws its error.
     */
    private DriverEntity logIn(String password) {
        return mSource.reqLogin(RandomUtil.RandomEncrypt("13800138000"), RandomUtil.RandomEncrypt(password))
                .toBlocking().single();
    }

    @Test
    public void loginKeepsTheTokenThatLaterCallsCarry() {
        DriverEntity driver = logIn("abc12345");
        assertFalse(RetrofitRequestTool.getToken(mSP).isEmpty());
        // The same uuid coming back from getUserInfo shows that the stored token reached the later
        // call.
        assertEquals(driver.uuid, mSource.getUserInfo().toBlocking().single().uuid);
    }

    /** A refused phone-state permission leaves the IMEI empty; the login still goes out. */
    @Test
    public void logsInWithoutThePhoneStatePermission() {
        Application context = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        assertFalse(TextUtils.isEmpty(logIn("abc12345").uuid));
    }

    @Test
    public void serverCodesArriveAsRequestErrors() {
        // Before any login, getUserInfo fails with 10011.
        assertErrCode(10011, mSource.getUserInfo());
        try {
            logIn("wrong-password");
            fail("logged in with a wrong password");
        } catch (RequestError e) {
            assertEquals(10002, e.getErrCode());
        }
        // The failed login stores no token.
        assertTrue(TextUtils.isEmpty(RetrofitRequestTool.getToken(mSP)));
    }

    @Test
    public void getUserInfoSharesOneRequestForThreeSeconds() throws InterruptedException {
        Observable<DriverEntity> first = mSource.getUserInfo();
        assertSame(first, mSource.getUserInfo());
        // 100 ms past the three seconds, so the shared observable has surely expired.
        Thread.sleep(3100);
        assertNotSame(first, mSource.getUserInfo());
    }

    /**
     * Blocks on the call and expects a RequestError with this code; a successful reply fails the
     * test.
     */
    private static void assertErrCode(int code, Observable<?> call) {
        try {
            call.toBlocking().single();
            fail("no error");
        } catch (RequestError e) {
            assertEquals(code, e.getErrCode());
        }
    }
}
