/*
 * Reports the self-recommendation outcome on the UI thread and then closes the screen.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.widget.Toast;

class RecommendSelfResultTask implements Runnable {
	final RecommendSelfCallBack parent;
	private final int resultCode;
	private final int rewardId;

	RecommendSelfResultTask(RecommendSelfCallBack parent, int resultCode, int rewardId) {
		this.parent = parent;
		this.resultCode = resultCode;
		this.rewardId = rewardId;
	}

	@Override
	public void run() {
		if (this.parent.activity.popupWindow != null && this.parent.activity.popupWindow.isVisible()) {
			this.parent.activity.popupWindow.dismiss();
		}
		if (this.resultCode >= 0) {
			Toast.makeText(this.parent.activity, "成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this.parent.activity, "失败", Toast.LENGTH_SHORT).show();
		}
		// The screen finishes with result code 10 and the reward id on both success and failure,
		// so the caller always receives the id.
		Intent intent = new Intent();
		intent.putExtra("rewardId", this.rewardId);
		this.parent.activity.setResult(10, intent);
		this.parent.activity.finish();
	}
}
