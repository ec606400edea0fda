/*
 * Completion hook for the opus player that acts only on error, posting message 2 to the activity's
 * timer handler. A normal completion does nothing.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.opus.PlayCompletionCallback;

class SendInfoUploadListener implements PlayCompletionCallback
{
    final SendInfoActivity activity;

    SendInfoUploadListener(SendInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(boolean hasError) {
        if(hasError) {
            activity.timerHandler.sendEmptyMessage(2);
        }
    }
}
