/*
 * Plays one notification sound through a SoundPool limited to a single stream on the notification
 * channel, loading the raw resource notify_message when constructed. playSound routes output to
 * the speaker unless a wired headset is connected, and scales both channels by the current
 * notification volume over its maximum.
 */
package com.beldelin.iqixin.service;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.beldelin.iqixin.Activity.R;

public class NotificationSoundPlayer
{

    private Context context;
    private SoundPool soundPool;
    /**
     * -1 until load returns an id; SoundPool loads asynchronously, so playing right after
     * construction may be silent.
     */
    private int soundId = -1;
    private AudioManager audioManager;

    public NotificationSoundPlayer(Context context)
    {
        this.context = context;
        // 第一个参数：同时播放数量
        // 第二个参数：声音类型
        // 第三个参数：声音品质
        soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 0);
        audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        loadSound();
    }

    /**
     * 计算通知音的音量比例
     */
    private float getVolumeRatio()
    {
        // 获得通知音的最大音量
        float audioMaxVolumn = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
        // 获得当前音量
        float volume = audioManager
                .getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        // 音量比例
        float volumnRatio = volume / audioMaxVolumn;
        // For example, volume 5 on a maximum of 7 gives about 0.71, applied to both left and
        // right.
        return volumnRatio;
    }


    public void loadSound()
    {
        soundId = soundPool.load(context, R.raw.notify_message, 1);
    }

    /**
     * 播放通知音
     */
    public void playSound()
    {
        // 未插入耳机时使用扬声器播放
        audioManager.setSpeakerphoneOn(audioManager.isWiredHeadsetOn() == false);
        float volunmRatio = getVolumeRatio();
        // Priority 1, no looping (0) and normal playback rate 1.0.
        soundPool.play(soundId, volunmRatio, volunmRatio, 1, 0, 1.0f);
    }
}
