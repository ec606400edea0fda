/*
 * Handles two messages for SendInfoActivity. Message 1 is a one-second tick that advances the
 * recording timer and updates playTimeView. Message 2 stops the player and restores the play
 * button background.
 */
package com.beldelin.iqixin.Activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.utils.Logger;

/**
 * 计时处理器
 * 
 */
class SendInfoTimerHandler extends Handler {
    
    final SendInfoActivity activity;
    
    SendInfoTimerHandler(SendInfoActivity activity) {
        this.activity = activity;
    }
    
    @ Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            // Message 1 reposts itself every second even while recording is false. Only the
            // counting is gated.
            activity.timerHandler.sendEmptyMessageDelayed(1, 1000);
            Logger.info("BELDELIN", "handler.sendEmptyMessageDelayed(1, 1000)还在执行");
            // While recording, the time text changes colour at 81 seconds, and at 90
            // toggleRecording is called with the current recording flag.
            if (activity.recording) {
                activity.elapsedSeconds++;
                if (activity.elapsedSeconds == 81) {
                	activity.playTimeView.setTextColor(Color.parseColor("#dd5252"));
                }
                if (activity.elapsedSeconds == 90) {
                	activity.toggleRecording(activity.recording);
                }
                // The displayed time is updated on every counted tick, including the tick that
                // reaches 90.
                activity.showTime(activity.playTimeView);
            }
            break;
        case 2:
            // 停止播放后把停止播放图片改成播放图片
        	activity.player.stop();
        	activity.playRadioView.setBackgroundResource(R.drawable.common_infoflow_playradio_bg3_selector);
            break;
        default:
            break;
        }
    }
}
