package com.syrelio.driver.module.amap.navi;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.user.UserRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 语音播报控制器: one app-wide TextToSpeech. Texts queue in order; texts given before the engine is
 * ready are kept and spoken once it is. In immobilization volume mode the speech is played at the
 * fixed level chosen in VolumeActivity; in system volume mode at the device volume.
 */
public class TTSController implements TextToSpeech.OnInitListener {

    private static TTSController sInstance;

    @Inject
    UserRepository mUserRepository;

    private final Context mContext;
    private TextToSpeech mTts;
    private boolean mReady;
    private final List<String> mPending = new ArrayList<>();

    public static synchronized TTSController getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TTSController(context.getApplicationContext());
        }
        return sInstance;
    }

    private TTSController(Context context) {
        mContext = context;
        Application.getAppComponent().inject(this);
    }

    /**
     * Creates the engine once; later calls do nothing.
     */
    public synchronized void init() {
        if (mTts == null) {
            mTts = new TextToSpeech(mContext, this);
        }
    }

    @Override
    public synchronized void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            return;
        }
        mReady = true;
        mTts.setLanguage(Locale.CHINESE);
        for (String text : mPending) {
            speak(text);
        }
        mPending.clear();
    }

    public synchronized void startSpeaking(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        init();
        if (mReady) {
            speak(text);
        } else {
            mPending.add(text);
        }
    }

    private void speak(String text) {
        HashMap<String, String> params = new HashMap<>();
        // The fixed level is the seek bar progress, 0 to 100; otherwise the device volume rules.
        if (mUserRepository.isImmobilizationVolum()) {
            params.put(TextToSpeech.Engine.KEY_PARAM_VOLUME,
                    String.valueOf(mUserRepository.getImmobilizationVolumeSize() / 100f));
        }
        mTts.speak(text, TextToSpeech.QUEUE_ADD, params);
    }
}
