package com.syrelio.driver.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;

import com.amap.api.location.AMapLocationClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The device the app runs on: the user granted what the app asks for, and it has a phone's screen
 * (360 x 640 dp) with a status bar, a phone id, a position, a speech engine and a default ringtone.
 */
final class Device {

    private static TextToSpeech sEngine;
    private static int sSpoken;

    private Device() {
    }

    static void prepare(Application application) {
        RuntimeEnvironment.setQualifiers("w360dp-h640dp");
        statusBar();
        shadowOf(application).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TelephonyManager telephony = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("860000000000001");
        shadowOf(telephony).setImei("860000000000001");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(application,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /**
     * The phone's status bar (24 dp): windows get its insets, as on a phone. Robolectric has one but
     * keeps it off, through a class of its own package alone.
     */
    private static void statusBar() {
        try {
            Class<?> systemUi = Class.forName("org.robolectric.shadows.SystemUi");
            Method display = systemUi.getMethod("systemUiForDefaultDisplay");
            Method set = systemUi.getMethod("setStatusBarBehavior",
                    Class.forName("org.robolectric.shadows.SystemUi$StatusBarBehavior"));
            Field standard = systemUi.getField("STANDARD_STATUS_BAR");
            display.setAccessible(true);
            set.setAccessible(true);
            standard.setAccessible(true);
            set.invoke(display.invoke(null), standard.get(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device is now here: the location fixes handed out from now on are of this position. */
    static void moveTo(double latitude, double longitude) {
        AMapLocationClient.setPosition(latitude, longitude);
    }

    /**
     * The speech engine the app created last reports it is ready; adds what it spoke since the last
     * call, each "TEXT" or "TEXT (volume V)" with the volume the app asked for.
     */
    static void speech(List<String> said) {
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (engine == null) {
            return;
        }
        if (engine != sEngine) {
            sEngine = engine;
            sSpoken = 0;
            if (shadowOf(engine).getOnInitListener() != null) {
                shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            }
        }
        List<String> spoken = shadowOf(engine).getSpokenTextList();
        Bundle params = ShadowTextToSpeech.getLastParams();
        Object volume = params == null ? null : params.get(TextToSpeech.Engine.KEY_PARAM_VOLUME);
        for (; sSpoken < spoken.size(); sSpoken++) {
            said.add(spoken.get(sSpoken) + (volume == null ? "" : " (volume " + volume + ")"));
        }
    }
}
