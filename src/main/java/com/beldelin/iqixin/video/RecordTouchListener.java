/*
 * Turns a press-and-slide gesture on the record button into recording control for the mini
 * recorder screen. A press starts recording, the progress animation and a hint popup. Sliding to
 * MAX_SLIDE_DISTANCE or beyond puts the popup into its red state (20), and sliding back restores
 * the normal state (10). Release dismisses the popup, stops recording and cancels the animation.
 */
package com.beldelin.iqixin.video;

import android.widget.TextView;
import android.widget.Toast;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.ItemSwipeListener;

class RecordTouchListener implements ItemSwipeListener {
	final MiniVideoRecorderTESTActivity activity;

	@Override
	public void onSwipeEnd() {
		// A debounced press leaves protectStatus true, so its release neither dismisses the popup
		// nor stops anything.
		if (!activity.protectStatus) {
			Logger.warn("cuizicheng", "onBtnUp");
			activity.mPopupWindow.dismiss();
			if (activity.mMediaRecorder != null && activity.mMediaRecorder.isRecording()) {
				activity.mMediaRecorder.stopRecording();
				// The cancel comes after stopRecording, so the recorder is already stopped when
				// the animation's cancel callbacks run.
				activity.mProgressAnim.cancel();
			}
		}
	}

	@Override
	public void onSwipeProgress(int i) {
		// A slide exactly equal to MAX_SLIDE_DISTANCE already counts as state 20, while one less
		// gives 10.
		if (i >= MiniVideoRecorderTESTActivity.MAX_SLIDE_DISTANCE)
			activity.popUpCurrentStatus = 20;
		else
			activity.popUpCurrentStatus = 10;
		updatePopupStatus();
	}

	private void updatePopupStatus() {
		switch (activity.popUpCurrentStatus) {
		case 10:
		{
			TextView textview1 = (TextView) activity.mPopupWindow.getContentView()
					.findViewById(R.id.text);
			textview1.setText("上滑取消");
			textview1.setTextColor(activity.getResources().getColor(
					R.color.common_white));
			// Moves the popup back to the normal Y position; -1 keeps its current width and
			// height.
			activity.mPopupWindow.update(activity.mVideoFrameView, activity.popWinXCoordinate,
					activity.normalPopWinYCoordinate, -1, -1);
			activity.mProgressLine.setBackgroundColor(activity.getResources().getColor(
					R.color.common_orange_Text));
			break;
		}

		case 20:
		{
			TextView textview = (TextView) activity.mPopupWindow.getContentView()
					.findViewById(R.id.text);
			textview.setText("松开取消");
			textview.setTextColor(activity.getResources().getColor(R.color.common_red));
			activity.mPopupWindow.update(activity.mVideoFrameView, activity.popWinXCoordinate,
					activity.upPopWinYCoordinate, -1, -1);
			activity.mProgressLine.setBackgroundColor(activity.getResources().getColor(
					R.color.common_red));
			break;
		}
		}
	}

	@Override
	public void onSwipeStart() {
		activity.currentPressTime = System.currentTimeMillis();
		Logger.warn("cuizicheng", (new StringBuilder("onBtnPress:"))
				.append(activity.currentPressTime - activity.lastPressTime).toString());
		// a press within 700 ms of the previous one is ignored
		if (activity.currentPressTime - activity.lastPressTime < 700L) {
			activity.lastPressTime = activity.currentPressTime;
			activity.protectStatus = true;
		} else {
			activity.lastPressTime = activity.currentPressTime;
			activity.protectStatus = false;
			// Only exactly zero megabytes blocks recording, and any positive amount proceeds.
			if (FileUtils.getAvailableStorageMb() == 0.0F) {
				Toast.makeText(activity, "存储空间不够", Toast.LENGTH_SHORT).show();
			} else {
				if (!activity.mMediaRecorder.isRecording()) {
					activity.mMediaRecorder.startRecording();
					// Animates from the full screen width down to 0 while recording runs.
					activity.mProgressAnim.setIntValues(new int[] { activity.screenWidth, 0 });
					activity.mProgressAnim.start();
					activity.popUpCurrentStatus = 10;
					TextView textview = (TextView) activity.mPopupWindow
							.getContentView().findViewById(R.id.text);
					textview.setText("上滑取消");
					textview.setTextColor(activity.getResources().getColor(
							R.color.common_white));
					activity.mPopupWindow.showAsDropDown(activity.mVideoFrameView,
							activity.popWinXCoordinate, activity.normalPopWinYCoordinate);
				}
				// Runs even when recording was already active, reapplying the current state's
				// text, colour and position.
				updatePopupStatus();
			}
		}
	}

	RecordTouchListener(MiniVideoRecorderTESTActivity activity) {
		this.activity = activity;
	}
}
