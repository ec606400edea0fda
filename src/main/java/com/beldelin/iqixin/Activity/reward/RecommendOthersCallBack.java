/*
 * Sends the results of adding a candidate and of recommending someone to the
 * RecommendOthersIntroduce screen on the UI thread. The result tasks record success in this
 * callback's two flags. openShareToFriend builds the next screen from the job in the activity's
 * intent plus the phone and email typed on screen.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;

import com.beldelin.iqixin.Module.RewardModuleCallBack;
import com.beldelin.iqixin.bean.JobPosition;

class RecommendOthersCallBack extends RewardModuleCallBack {
	/**
	 * Set true by CandidateAddResultTask after a successful add.
	 */
	boolean candidateAdded = false;
	/**
	 * Set true by RecommendOthersResultTask after a successful recommendation.
	 */
	boolean recommended = false;
	final RecommendOthersIntroduce activity;

	RecommendOthersCallBack(RecommendOthersIntroduce activity) {
		this.activity = activity;
	}

	@Override
	public void candidateAdd(int resultCode) {
		this.activity.runOnUiThread(new CandidateAddResultTask(this, resultCode));
	}

	@Override
	public void recommendOthers(int resultCode) {
		this.activity.runOnUiThread(new RecommendOthersResultTask(this, resultCode));
	}

	final void openShareToFriend() {
		Intent intent = new Intent(this.activity, SelectWayToTellFriend.class);
		JobPosition job = (JobPosition) this.activity.getIntent().getSerializableExtra("jobinformation");
		intent.putExtra("from_where", this.activity.fromWhere);
		intent.putExtra("DutyTitle", job.getDutyTitle());
		// The reward fee is passed as a string extra.
		intent.putExtra("RewardFee", String.valueOf(job.getRewardFee()));
		intent.putExtra("Phone", this.activity.phoneEdit.getText().toString());
		intent.putExtra("Email", this.activity.emailEdit.getText().toString());
		intent.putExtra("shareurl", job.getJobURL());
		// Request code 0 returns the share screen's result to the activity.
		this.activity.startActivityForResult(intent, 0);
	}
}
