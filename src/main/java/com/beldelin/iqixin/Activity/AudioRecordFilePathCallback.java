/*
 * Passes the file path from a successful file-path request to AudioRecordActivity.playFile; on
 * failure the callback does nothing.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.service.BeldeLinService;

class AudioRecordFilePathCallback implements BeldeLinService.GetFilePathCallback
{
    final AudioRecordActivity activity;

    AudioRecordFilePathCallback(AudioRecordActivity activity1)
    {
        activity = activity1;
    }

    public void onDataLoaded(boolean flag, String s, String s1)
    {
        if(flag)
            activity.playFile(s1);
    }
}
