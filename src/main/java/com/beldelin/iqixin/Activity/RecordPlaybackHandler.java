/*
 * Handles messages from record playback on the preview screen: message 2 stops the loading
 * animation and sets the extra-text view's background to the play-radio selector, and every other
 * message is ignored.
 */
package com.beldelin.iqixin.Activity;

import android.os.Handler;
import android.os.Message;

import com.beldelin.iqixin.utils.Logger;

class RecordPlaybackHandler extends Handler {
    final RecordPreviewActivity activity;

    RecordPlaybackHandler(RecordPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                activity.loadingAnimation.stop();
                activity.expectExtraText.setBackgroundResource(R.drawable.common_infoflow_playradio_bg3_selector);
                Logger.info("APPLOG", "录音播放完毕");
                break;
            default:
                break;
        }
    }
}
