/*
 * Runs AudioRecordActivity's timed and playback UI updates inside handleMessage. What 1 is a
 * self-repeating one-second tick that counts and displays recording time and stops recording at
 * the limit. What 2 shows the finished-recording state, and what 3 clears the playing flag.
 * AudioRecordStartListener and AudioRecordStopListener send messages 2 and 3.
 */
package com.beldelin.iqixin.Activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.utils.Logger;

class AudioRecordHandler extends Handler {

    final AudioRecordActivity activity;

    AudioRecordHandler(AudioRecordActivity activity1) {
        activity = activity1;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
            case 1:
                // ticks once per second while the screen is active
                activity.handler.sendEmptyMessageDelayed(1, 1000L);
                Logger.info("BELDELIN", "handler.sendEmptyMessageDelayed(1, 1000)\u8FD8\u5728\u6267\u884C");

                if (activity.recording) {
                    activity.elapsedSeconds = 1 + activity.elapsedSeconds;
                    // Example: with a limit of 60, the 60th counted tick calls toggleRecording,
                    // and the label is not updated for that second.
                    if (activity.elapsedSeconds == AudioRecordActivity.maxRecordSeconds) {
                        activity.toggleRecording(activity.recording);
                        break;
                    }
                    activity.timeView.setText((new StringBuilder("\u6B63\u5728\u5F55\u5236...    \u7B2C")).append(activity.elapsedSeconds).append("\u79D2").toString());
                    break;
                }
                break;
            case 2:
                // The animation may be absent, so it is stopped only when set.
                if (activity.animation != null)
                    activity.animation.stop();
                activity.recordImage.setImageResource(R.drawable.common_recordvoice_record_act10);
                activity.deleteImage.setVisibility(View.VISIBLE);
                break;
            case 3:
                activity.playing = false;
                break;
        }
    }
}
