/*
 * Receives the result of fetching an audio file for CompanyAudioPlayerActivity. When the path is
 * an existing file, it switches the views from loading to playing, sets isPlaying and starts opus
 * playback with a completion listener. Otherwise, and on a failed fetch, it shows a failure toast
 * and calls playAudio(true).
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetFilePathCallback;
import com.beldelin.iqixin.utils.FileUtils;

import java.io.File;

class AudioFilePathCallback implements GetFilePathCallback {

    final CompanyAudioPlayerActivity activity;

    AudioFilePathCallback(CompanyAudioPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(boolean result, String mID, String filePath) {
        if (result) {
            if (FileUtils.isFile(filePath)) {
                activity.loadingAnimation.stop();
                activity.playingAnimation.start();
                activity.audioStateView.setVisibility(View.GONE);
                activity.loadingView.setVisibility(View.GONE);
                activity.playingView.setVisibility(View.VISIBLE);
                activity.isPlaying = true;
                // The listener is given this callback so it can reach the activity once playback
                // ends.
                activity.opusPlayer.playFile(new File(filePath), new AudioPlaybackFinishListener(this));
                return;
            }
            Toast.makeText(activity.getApplicationContext(), "播放失败", 2000).show();

            activity.playAudio(true);
            return;
        }
        activity.playAudio(true);
        Toast.makeText(activity.getApplicationContext(), "播放失败", 2000).show();
    }
}
