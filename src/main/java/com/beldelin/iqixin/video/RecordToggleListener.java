/*
 * Click handler that switches the recorder's camera. It does nothing when the recorder is null or
 * while it is recording.
 */
package com.beldelin.iqixin.video;

import android.view.View;

class RecordToggleListener implements View.OnClickListener {
    final MiniVideoRecorderTESTActivity activity;

    RecordToggleListener(MiniVideoRecorderTESTActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (null != activity.mMediaRecorder) {
            if (!activity.mMediaRecorder.recording) {
                activity.mMediaRecorder.toggleCamera();
            }
        }
    }

}
