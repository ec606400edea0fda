/*
 * Receives a recommendation's details from the reward module and hands them to the UI thread for
 * RecommendOthersProcess.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.Activity.reward.bean.MyRewardInfo;
import com.beldelin.iqixin.Activity.reward.bean.MyRewardListItem;
import com.beldelin.iqixin.Module.RewardModuleCallBack;
import com.beldelin.iqixin.bean.JobPosition;

class RecommendDetailCallBack extends RewardModuleCallBack {
	final RecommendOthersProcess activity;

	RecommendDetailCallBack(RecommendOthersProcess activity) {
		this.activity = activity;
	}

	@Override
	public void recommendDetailInformation(int resultCode, MyRewardListItem item, MyRewardInfo info, JobPosition jobPosition) {
		// The list item argument is not forwarded; only the result code, job position and reward
		// info are.
		this.activity.runOnUiThread(new RecommendDetailTask(this, resultCode, jobPosition, info));
	}
}
