/*
 * Handles messages on the show center screen. Message 2, which PlayAudioCompletionListener posts
 * when audio playback ends, stops the playing animation. It resets all four audio icons to the off
 * image and clears the playing index. Every other message is ignored.
 */
package com.beldelin.iqixin.Activity;

import android.os.Handler;
import android.os.Message;

class ShowCenterHandler extends Handler {
    final ShowCenterActivity activity;

    ShowCenterHandler(ShowCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                // The null check lets repeated completion messages pass harmlessly once the
                // animation is already cleared.
                if (activity.playingAnimation != null) {
                    activity.playingAnimation.stop();
                    activity.playingAnimation = null;
                }
                // All four icons are reset rather than only the playing one, so no item is left
                // showing the animation.
                activity.audioPicOne.setImageResource(R.drawable.common_upload_audio_off);
                activity.audioPicTwo.setImageResource(R.drawable.common_upload_audio_off);
                activity.audioPicThree.setImageResource(R.drawable.common_upload_audio_off);
                activity.audioPicFour.setImageResource(R.drawable.common_upload_audio_off);
                // -1 marks that no item is playing.
                activity.playingIndex = -1;
                break;
            default:
                break;
        }
    }
}
