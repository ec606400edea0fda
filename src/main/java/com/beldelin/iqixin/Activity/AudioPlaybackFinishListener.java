/*
 * Runs when opus playback ends: it clears the activity's isPlaying flag and, only for playback
 * that ran to its end, sends message 2 to the activity's handler, which moves on to the next
 * audio.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.opus.PlayCompletionCallback;
import com.beldelin.iqixin.utils.Logger;

class AudioPlaybackFinishListener implements PlayCompletionCallback {

    final AudioFilePathCallback owner;

    AudioPlaybackFinishListener(AudioFilePathCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(boolean isFinished) {
        owner.activity.isPlaying = false;
        if (isFinished) {
            owner.activity.handler.sendEmptyMessage(2);
            Logger.info("APP_LOG", "CompanyAudioPlayerActivity====isFinished");
        }
        Logger.info("APP_LOG", "CompanyAudioPlayerActivity====not isFinished");
    }
}
