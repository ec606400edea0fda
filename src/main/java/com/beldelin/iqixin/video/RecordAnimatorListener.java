/*
 * Drives the recording screen from its progress animation. Start shows the progress line and notes
 * the time. A natural end stops recording and opens the player on the new file. A cancel judges
 * the length of the take. Both paths start VideoPlayTESTActivity with the file as a "path:" extra
 * and request code 33.
 */
package com.beldelin.iqixin.video;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.nineoldandroids.animation.Animator;
import com.beldelin.iqixin.utils.Logger;

class RecordAnimatorListener implements Animator.AnimatorListener {
	private long endTime;
	// set by a cancel so that the following end callback is skipped
	private boolean cancelled;
	final VideoRecordTESTActivity activity;
	private long startTime;

	RecordAnimatorListener(VideoRecordTESTActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		cancelled = true;
		Logger.warn("cuizicheng", "onAnimationCancel");
		activity.progressLine.setVisibility(View.INVISIBLE);
		endTime = System.currentTimeMillis();
		// Elapsed ms since onAnimationStart. A take of 10000 ms or less only shows a toast, while
		// 12000 opens the player; recording itself is not stopped here.
		long l = endTime - startTime;
		startTime = 0L;
		endTime = 0L;
		if (activity.recorder != null) {
			if (l <= 10000L) {
				Toast.makeText(activity, "时间太短", Toast.LENGTH_SHORT).show();
			} else {
				activity.recordedVideo = activity.recorder.getVideo();
				if (activity.recordedVideo != null) {
					Intent intent = new Intent(activity, VideoPlayTESTActivity.class);
					intent.putExtra("tagFid", "path:" + activity.recordedVideo.getLocalFile());
					intent.putExtra("fromwhere", 444);
					Logger.warn("cuizicheng", "path:" + activity.recordedVideo.getLocalFile());
					activity.startActivityForResult(intent, 33);
				}
			}
		}
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (cancelled) {
			cancelled = false;
		} else {
			Logger.warn("cuizicheng", "onAnimationEnd");
			activity.progressLine.setVisibility(View.INVISIBLE);
			// Stops only a live recording, so the Video carries its duration and FID before it is
			// passed on.
			if (activity.recorder.isRecording())
				activity.recorder.stopRecording();
			activity.recordedVideo = activity.recorder.getVideo();
			if (activity.recordedVideo != null) {
				Intent intent = new Intent(activity, VideoPlayTESTActivity.class);
				intent.putExtra("tagFid", "path:" + activity.recordedVideo.getLocalFile());
				intent.putExtra("fromwhere", 444);
				Logger.warn("cuizicheng", "跳转到播放界面");
				activity.startActivityForResult(intent, 33);
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
		Logger.warn("cuizicheng", "onAnimationStart");
		activity.progressLine.setVisibility(View.VISIBLE);
		startTime = System.currentTimeMillis();
	}
}
