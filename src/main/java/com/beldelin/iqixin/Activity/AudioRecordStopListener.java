/*
 * Sends message 3 to AudioRecordActivity's handler after a successful completion, letting
 * AudioRecordHandler clear the playing flag; a false result leaves playing as it was.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.opus.PlayCompletionCallback;

class AudioRecordStopListener implements PlayCompletionCallback
{
    final AudioRecordActivity activity;
    
    AudioRecordStopListener(AudioRecordActivity activity1)
    {
        activity = activity1;
    }

    public void onComplete(boolean flag)
    {
        if(flag)
            activity.handler.sendEmptyMessage(3);
    }
}
