/*
 * Handles messages for CompanyAudioPlayerActivity on the handler's thread: what 2, sent after a
 * finished playback, calls playNext; any other code is ignored.
 */
package com.beldelin.iqixin.Activity;

import android.os.Handler;
import android.os.Message;

import com.beldelin.iqixin.utils.Logger;

class AudioPlayerHandler extends Handler {

    final CompanyAudioPlayerActivity activity;

    AudioPlayerHandler(CompanyAudioPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                activity.playNext();
                Logger.info("APP_LOG", "CompanyAudioPlayerActivity====private Handler handler = new Handler() {" + activity.isPlaying);
                return;
            default:
                return;
        }
    }
}
