/*
 * Raises an alert by vibrating and playing the default ringtone, and stops both on request, using
 * static state shared by all callers. startTips vibrates for 30 seconds and starts the ringtone,
 * and a Timer stops the ringtone 30 seconds later; stopTips ends both at once. mMediaPlayer is
 * created lazily, reset before each play, and released and nulled when stopped while playing, so
 * the next play builds a new one.
 */
package com.syrelio.driver.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.socks.library.KLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 全局提示，不管在后台还是前台都会震动和铃声
 */

public class TipsUtils {

   static MediaPlayer mMediaPlayer;
   private static Timer mTimer;

    /**
     * 正在震动时不重复触发震动
     */
     static boolean isVirating =false;
    private static long vibrateEnd;
    private static void vibrate(final Context mContext, long seconds) {

        // A new vibration starts only when none is flagged or the previous one has passed its end
        // time; e.g. two startTips calls 10 s apart vibrate once, since vibrateEnd is 30000 ms
        // after the first.
        if(!isVirating || System.currentTimeMillis() >= vibrateEnd){
            isVirating =true;
            // seconds is converted to milliseconds: 30 gives 30000 ms.
            vibrateEnd = System.currentTimeMillis() + 1000*seconds;
            Vibrator vib = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            vib.vibrate(1000*seconds);
        }

    }
    //震动的参数(震动会根据我们给的时间延时参数 与震动时间参数交叉进行)
    private static void vibrate(final Context mContext, long[] pattern, int isRepeat) {
        Vibrator vib = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // 1、震动的总时长。时长的单位是毫秒；
        // 2、型数组，震动的形式。数组中元素必须为偶数，第一个元素表示“停止震动”的时长，第二个元素表示“开始震动”的时长，
        //    第三个元素表示“停止震动”的时长，第四个元素表示“开始震动”的时长，以此类推。 表示该模式重复播放的索引，0表示从数组的第一个位置重复，-1表示不重复播放
        vib.vibrate(pattern, isRepeat);
    }
    //取消震动
    private static void virateCancle(final Context context){
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vib.cancel();
        // Clearing the flag lets the next startTips vibrate at once instead of waiting for
        // vibrateEnd.
        isVirating =false;
    }

    /**
     * Synchronized on the class, as stopRing is, so the Timer thread's stop cannot interleave with
     * a play in progress.
     */
    private static synchronized void playRing(Context mContext) {
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            }
            KLog.e("---------播放提示音！\n");
            Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            mMediaPlayer.reset(); // 防止出现mediaplayer:error(1,-38)
            mMediaPlayer.setDataSource(mContext, alert);
            // STREAM_RING ties the loudness to the ring volume and the ringer mode.
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);//STREAM_ALARM 不受静音模式影响
            mMediaPlayer.setLooping(false);
            // prepare is synchronous and has to come after setDataSource and before start.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            mMediaPlayer.getDuration();

            // Each call cancels the previous Timer and starts a new one that stops the ring after
            // 30000 ms, even if it was already stopped by then.
            if (mTimer != null) {
                mTimer.cancel();
            }
            Timer timer = new Timer();
            mTimer = timer;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    KLog.e("---------定时执行，关闭提示音乐！\n");
                    stopRing();
                }
            },  30* 1000);
        } catch (Exception e) {
            mMediaPlayer.reset();
            e.printStackTrace();
        }
    }

    private static synchronized void stopRing() {
        // The player is released and nulled only while it is playing; one that finished on its own
        // is kept and reused by the next playRing.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    //开启提醒
    public static void startTips(Context mContext){
        vibrate(mContext,30);
        playRing(mContext);
    }
   //取消提醒
    public static void stopTips(Context context){
        stopRing();
        virateCancle(context);
    }
}
