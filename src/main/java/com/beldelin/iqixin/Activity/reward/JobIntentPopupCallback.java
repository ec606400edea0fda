/*
 * Handles the two choices offered by the desired-job popup. Creating a résumé opens the editor
 * when LoginManager reports a connection, and the login screen otherwise. Naming a job writes it
 * into the job intent parsed by JobIntentPopupTask, saves that intent as JSON through the
 * activity's reward module, and requests the job list for the new title.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Activity.EditResumeActivity;
import com.beldelin.iqixin.Activity.LoinActivity;
import com.beldelin.iqixin.bean.JobIntent;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.utils.StringUtils;

class JobIntentPopupCallback implements DesireCallBack {
	final JobIntentPopupTask parent;
	private final JobIntent jobIntent;

	JobIntentPopupCallback(JobIntentPopupTask parent, JobIntent jobIntent) {
		this.parent = parent;
		this.jobIntent = jobIntent;
	}

	@Override
	public void onCreateResume() {
		if (LoginManager.getInstance().isConnected()) {
			this.parent.parent.activity.startActivity(new Intent(this.parent.parent.activity, EditResumeActivity.class));
		} else {
			this.parent.parent.activity.startActivity(new Intent(this.parent.parent.activity, LoinActivity.class));
		}
	}

	@Override
	public void onDesireJob(String desireJob) {
		// A null or empty title is ignored, so neither the saved intent nor the list changes.
		if (!StringUtils.isEmpty(desireJob)) {
			this.jobIntent.setJobTitle(desireJob);
			this.parent.parent.activity.rewardModule.updateJobIntent(JSON.toJSONString(this.jobIntent));
			this.parent.parent.activity.rewardModule.getJobList(desireJob);
		}
	}
}
