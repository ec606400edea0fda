/*
 * Hands the status of the recommend-me request to the GetJobIdentify UI thread, where
 * SubmitResultRunnable shows the outcome and closes the screen on success.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.Module.RewardModuleCallBack;

class RecommendJobCallBack extends RewardModuleCallBack {
	final GetJobIdentify activity;

	RecommendJobCallBack(GetJobIdentify activity) {
		this.activity = activity;
	}

	@Override
	public void recommedMeGetJob(final int status) {
		activity.runOnUiThread(new SubmitResultRunnable(this, status));
	}
}
