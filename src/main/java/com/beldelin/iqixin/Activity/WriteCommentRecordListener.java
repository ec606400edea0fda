/*
 * Forwards the end of playback to the comment screen's handler as message 2, which resets the play
 * animation and button.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.opus.PlayCompletionCallback;

/**
 * 播放结束回调
 *
 */
class WriteCommentRecordListener implements PlayCompletionCallback {

    final WriteCommentActivity activity;

    WriteCommentRecordListener(WriteCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(boolean complete) {
        if (complete) { // 播放结束
            // Only a finished playback posts the message; false is ignored, so the animation keeps
            // running.
            activity.timerHandler.sendEmptyMessage(2);
        }
    }
}
