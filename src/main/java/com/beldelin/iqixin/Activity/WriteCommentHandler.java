/*
 * Drives WriteCommentActivity's recording timer and playback end. Message 1 is a one-second tick
 * that reschedules itself and counts seconds while recording; it turns the duration red at 81 s
 * and toggles recording at 90 s. Message 2, sent by the playback completion callback, stops the
 * play animation and restores the play button background.
 */
package com.beldelin.iqixin.Activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.beldelin.iqixin.utils.Logger;

/**
 * 录音计时及播放结束处理
 *
 */
class WriteCommentHandler extends Handler {

    final WriteCommentActivity activity;

    WriteCommentHandler(WriteCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Rescheduling comes first, so the tick keeps running every second even when not
                // recording.
                activity.timerHandler.sendEmptyMessageDelayed(1, 1000);
                Logger.info("BELDELIN", "handler.sendEmptyMessageDelayed(1, 1000)还在执行");
                if (activity.recording) {
                    activity.recordSeconds++;
                    // From second 81 the duration text turns red, a 10-second warning before the
                    // 90-second limit.
                    if (activity.recordSeconds == 81) {
                        activity.durationView.setTextColor(Color.parseColor("#dd5252"));
                    }
                    if (activity.recordSeconds == 90) {
                        // The current flag is passed in, true on this path, so recording is
                        // toggled once the count reaches 90.
                        activity.toggleRecording(activity.recording);
                    }
                    activity.showDuration(activity.durationView);
                }
                break;
            // Sent when playback finishes; it returns the play button to its idle background.
            case 2:
                activity.playAnimation.stop();
                activity.playRadioView.setBackgroundResource(R.drawable.common_infoflow_playradio_bg3_selector);
                break;
            default:
                break;
        }
    }

}
