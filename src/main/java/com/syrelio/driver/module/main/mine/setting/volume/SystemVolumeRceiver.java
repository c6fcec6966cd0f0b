package com.syrelio.driver.module.main.mine.setting.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

/**
 * Registered for android.media.VOLUME_CHANGED_ACTION. In system volume mode it records the system
 * volume as a percentage of its maximum (as VolumeActivity and LaunchActivity do); in
 * immobilization mode the fixed level is kept and nothing is recorded.
 */
public class SystemVolumeRceiver extends BroadcastReceiver {

    @Inject
    UserRepository mUserRepository;

    public SystemVolumeRceiver() {
        Application.getAppComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mUserRepository.isImmobilizationVolum()) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        mUserRepository.setSystemVolumeSize(
                audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM) * 100 / max);
    }
}
