/*
 * Runs once the service has resolved an audio file for one list item on the show center screen. On
 * success it swaps that item's icon for the playing animation and starts it. It records the item
 * as the one playing and hands the file to the opus player, with a listener that reports the end
 * of playback. On failure it only shows a toast.
 */
package com.beldelin.iqixin.Activity;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;

import java.io.File;

class PlayAudioFilePathCallback implements BeldeLinService.GetFilePathCallback {
    final ShowCenterActivity activity;
    private final ImageView imageView;
    private final int position;

    PlayAudioFilePathCallback(ShowCenterActivity activity, ImageView imageView, int position) {
        this.activity = activity;
        this.imageView = imageView;
        this.position = position;
    }


    @Override
    public void onDataLoaded(boolean isSuccess, String localPath, String netPath) {
        if(isSuccess) {
            imageView.setImageResource(R.anim.common_upload_audio_playing);
            // The cast holds only while the animation resource set just above yields an
            // AnimationDrawable.
            activity.playingAnimation = (AnimationDrawable) imageView
                    .getDrawable();
            activity.playingAnimation.start();
            // The handler resets this to -1 when playback ends.
            activity.playingIndex = position;
            // The file passed to the player is built from netPath; localPath is not read.
            File file = new File(netPath);
            activity.opusPlayer.playFile(file, new PlayAudioCompletionListener(this));
        } else {
            Toast.makeText(activity.getApplicationContext(), "播放失败", 2000).show();
        }
    }
}
