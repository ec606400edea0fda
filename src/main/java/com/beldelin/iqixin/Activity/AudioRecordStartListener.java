/*
 * Sends message 2 to AudioRecordActivity's handler when playback completes successfully, so
 * AudioRecordHandler restores the record image and shows the delete button; an unsuccessful
 * completion sends nothing.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.opus.PlayCompletionCallback;

class AudioRecordStartListener implements PlayCompletionCallback {
    final AudioRecordActivity activity;

    AudioRecordStartListener(AudioRecordActivity audiorecordactivity) {
        activity = audiorecordactivity;
    }

    public void onComplete(boolean flag) {
        if (flag) {
            activity.handler.sendEmptyMessage(2);
        }
    }
}
