/*
 * Toggles between camera 0 and 1 on click, but only while not recording, because switching
 * releases and reopens the camera.
 */
package com.beldelin.iqixin.video;

import android.view.View;

class RecordClickListener
    implements android.view.View.OnClickListener
{

    final VideoRecordTESTActivity activity;

    public void onClick(View view)
    {
        if(activity.recorder != null && !activity.recorder.recording)
        {
            activity.recorder.toggleCamera();
        }
    }

    RecordClickListener(VideoRecordTESTActivity activity)
    {
        this.activity = activity;
    }
}
