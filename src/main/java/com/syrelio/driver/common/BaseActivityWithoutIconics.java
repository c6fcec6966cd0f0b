/*
 * Base activity that locks the screen to portrait, tints the status bar on API 19 and above, and
 * prepares a screen wake lock and an AudioManager during onCreate. Subclasses call bright and
 * cancelBright to keep the screen on, and read the system stream volume. onDestroy releases the
 * lock. The wake lock and volume methods use fields set in onCreate, so call them only after
 * super.onCreate has run.
 */
package com.syrelio.driver.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.view.Window;
import android.view.WindowManager;

import com.cynemex.base.LibBaseActivity;
import com.syrelio.driver.R;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.widget.SystemBarTintManager;

public class BaseActivityWithoutIconics extends LibBaseActivity {

    private AudioManager mAudioManager;
    private WakeLock wakeLock = null;
    private PowerManager powerManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // FLAG_TRANSLUCENT_STATUS exists from API 19, and the tint manager colors the area behind
        // the now translucent bar with getBarColor().
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(getBarColor());
        }

        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen at full brightness, and ACQUIRE_CAUSES_WAKEUP turns the
        // screen on at the moment of acquiring. The app name is the lock's tag.
        wakeLock = this.powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                getResources().getString(R.string.app_name));
        wakeLock.setReferenceCounted(false);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Sets or clears only the translucent-status bit, leaving every other window flag as it was,
     * then reapplies the attributes so the change takes effect.
     */
    @TargetApi(19) private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Subclasses override this to use another color resource; it is read only on API 19 and above.
     */
    public int getBarColor(){
        return R.color.theme_color;
    }

    /**
     * The lock is not reference counted: one cancelBright() releases it however often it was taken.
     */
    public void bright(){
        try {
            // Acquired with no timeout, so the lock is held until cancelBright; any exception is
            // printed and swallowed.
            wakeLock.acquire();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also called when the activity is destroyed, so its lock does not outlive it.
     */
    public void cancelBright(){
        try {
            if(wakeLock != null){
                wakeLock.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        cancelBright();
        super.onDestroy();
    }

    /**
     * Get system volume
     */
    public int getSystemVolume() {
        // Reads STREAM_SYSTEM, from 0 up to getMaxSystemVolume() for the same stream.
        return mAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
    }

    public int getMaxSystemVolume() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
    }

    public AppComponent getAppComponent() {
        return Application.getAppComponent();
    }
}
