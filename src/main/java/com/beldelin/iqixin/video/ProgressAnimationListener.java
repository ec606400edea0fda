/*
 * Reacts to the recording progress animation of the recorder activity. On start it notes the time
 * and shows the progress line. When the animation runs to its natural end, it stops recording and
 * opens the playback screen for the recorded file. When the animation is cancelled, it warns that
 * a clip shorter than two seconds is too short, or else opens playback. A cancel sets a flag so
 * that the end callback which follows it is skipped once, and both paths return early while the
 * activity's popup status is 20.
 */
package com.beldelin.iqixin.video;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.nineoldandroids.animation.Animator;
import com.beldelin.iqixin.utils.Logger;

class ProgressAnimationListener implements Animator.AnimatorListener {
    /**
     * The activity whose recording progress is animated
     */
    final MiniVideoRecorderTESTActivity activity;

    /** The time at which the animation was canceled */
    private long cancelTime;
    /** The start time of the animation */
    private long startTime;
    /**
     * Set when the animation is canceled so that the following {@link #onAnimationEnd} is
     * ignored once.
     */
    private boolean skipNextEnd;


    ProgressAnimationListener(MiniVideoRecorderTESTActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animationl) {
        Logger.warn("cuizicheng", "onAnimationStart");
        startTime = System.currentTimeMillis();
        activity.mProgressLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator arg0) {
        Logger.warn("cuizicheng", "onAnimationEnd");
        // The animator delivers an end callback right after a cancel. This branch consumes that
        // one callback and resets the flag, so the next natural end is handled again.
        if (skipNextEnd) {
            skipNextEnd = false;
        }
        else {
            activity.mProgressLine.setVisibility(View.INVISIBLE);

            if (activity.mMediaRecorder.isRecording()) {
                activity.mMediaRecorder.stopRecording();
            }

            if (20 == activity.popUpCurrentStatus) {
                // stop recording directly and return without playing the video
                return;
            }

            activity.mVideo = activity.mMediaRecorder.getVideo();
            if (null != activity.mVideo) {

                Intent videoPlayIntent =
                        new Intent(activity, VideoPlayTESTActivity.class);

                // The path: prefix tells the playback screen to use the rest of the string as a
                // local file path instead of resolving it as a resource key. The value 444 makes
                // that screen offer re-recording.
                videoPlayIntent.putExtra("tagFid", "path:"+activity.mVideo.getLocalFile());
                videoPlayIntent.putExtra("fromwhere", 444);

                activity.startActivityForResult(videoPlayIntent,
                    30);
            }
        }

    }

    @Override
    public void onAnimationCancel(Animator arg0) {
        Logger.warn("cuizicheng", "onAnimationCancel");
        cancelTime = System.currentTimeMillis();
        skipNextEnd = true;
        activity.protectStatus = false;
        activity.mProgressLine.setVisibility(View.INVISIBLE);

        if (20 == activity.popUpCurrentStatus) {
            /**
             * In this popup status the cancel is returned immediately without any extra operations.
             */
            return;
        }

        // Example: a cancel 1500 ms after start is under 2000 ms, so only the toast shows and no
        // playback opens. A cancel at 2500 ms goes on to playback.
        if (cancelTime - startTime < 2 * 1000) {
            Toast.makeText(activity, "时间太短!", Toast.LENGTH_SHORT).show();
        }
        else {

            activity.mVideo = activity.mMediaRecorder.getVideo();
            if (null != activity.mVideo) {
                Intent videoPlayIntent =
                        new Intent(activity, VideoPlayTESTActivity.class);
                videoPlayIntent.putExtra("tagFid", "path:"+activity.mVideo.getLocalFile());
                videoPlayIntent.putExtra("fromwhere", 444);
            
                activity.startActivityForResult(videoPlayIntent,
                    30);

            }
        }

    }

    @Override
    public void onAnimationRepeat(Animator arg0) {
    }

}
