/*
 * Fills RecommendOthersProcess with a loaded recommendation on the UI thread, then marks that
 * reward as read.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.Activity.reward.bean.CandidateInfo;
import com.beldelin.iqixin.Activity.reward.bean.MyRewardInfo;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.utils.Logger;

class RecommendDetailTask implements Runnable {
	final RecommendDetailCallBack parent;
	private final int resultCode;
	private final JobPosition jobPosition;
	private final MyRewardInfo rewardInfo;

	RecommendDetailTask(RecommendDetailCallBack parent, int resultCode, JobPosition jobPosition, MyRewardInfo rewardInfo) {
		this.parent = parent;
		this.resultCode = resultCode;
		this.jobPosition = jobPosition;
		this.rewardInfo = rewardInfo;
	}

	@Override
	public void run() {
		// On a negative code nothing is set, so infoLoaded keeps its earlier value.
		if (this.resultCode >= 0) {
			this.parent.activity.jobPosition = this.jobPosition;
			// The candidate count is taken from the reward info's recmdtype value.
			this.parent.activity.candidateCount = this.rewardInfo.getRecmdtype();
			this.parent.activity.candidateInfo = CandidateInfo.createBy(this.rewardInfo);
			Logger.warn("jdoe", "other process  candidateid: " + this.parent.activity.candidateInfo.getCandidateId());
			// Set only after the job, count and candidate info are stored, so code that checks
			// this flag finds them filled.
			this.parent.activity.infoLoaded = true;
			// Marks the reward read by its recommendation id, on a successful load only.
			this.parent.activity.rewardModule.setUserRewardRead(this.rewardInfo.getRecmdid());
		}
	}
}
