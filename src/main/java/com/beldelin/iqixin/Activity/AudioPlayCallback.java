/*
 * Plays the downloaded audio file whose path arrives as s1 when a file-path request completes,
 * switching AudioPlayerActivity's state icon to playing first.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.FileUtils;

import java.io.File;

class AudioPlayCallback implements BeldeLinService.GetFilePathCallback {
    final AudioPlayerActivity activity;

    AudioPlayCallback(AudioPlayerActivity activity) {
        this.activity = activity;
    }

    public void onDataLoaded(boolean flag, String s, String s1) {
        if (flag) {
            // A successful callback whose path is not a file is treated as a playback failure.
            if (!FileUtils.isFile(s1))
                Toast.makeText(activity.getApplicationContext(), "播放失败", 2000).show();
            else {
                // Without a player the callback returns silently, with no toast and no icon
                // change.
                if (activity.opusPlayer == null)
                    return;
                activity.stateIcon.setImageResource(R.drawable.common_upload_audio_playing);
                activity.opusPlayer.playFile(new File(s1), new AudioPlaybackListener(this));
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "播放失败", 2000).show();
        }
    }
}
