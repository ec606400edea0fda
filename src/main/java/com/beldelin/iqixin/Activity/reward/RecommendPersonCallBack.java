/*
 * Sends the recommended-person list and candidate-deletion results from the reward module to the
 * RecommendPersonList screen on the UI thread.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.Module.RewardModuleCallBack;
import com.beldelin.iqixin.bean.RecommendPerson;

import java.util.List;

class RecommendPersonCallBack extends RewardModuleCallBack {
	final RecommendPersonList list;

	RecommendPersonCallBack(RecommendPersonList list) {
		this.list = list;
	}

	@Override
	public void getRewardPersonList(List<RecommendPerson> recommendPersonList, int resultCode) {
		// A negative code drops the list with no message, while deletion results are posted on any
		// code.
		if (resultCode >= 0) {
			this.list.runOnUiThread(new RecommendDataRunnable(this, recommendPersonList));
		}
	}

	@Override
	public void candidateDel(int resultCode) {
		this.list.runOnUiThread(new CandidateDelResultTask(this, resultCode));
	}
}
