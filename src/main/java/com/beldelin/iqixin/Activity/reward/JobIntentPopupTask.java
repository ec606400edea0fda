/*
 * Decides on the UI thread whether to show the desired-job popup once the job intent arrives as
 * JSON. It parses the intent with fastjson and reads the popup counter from preferences. Only when
 * no job title is set and the counter is zero does it build a DesirePopupWindow on the activity.
 * It then wires the callback and dismiss listener, highlights the normal post box and shows the
 * window anchored on it.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.JobIntent;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

class JobIntentPopupTask implements Runnable {
	final RewardCallBackAdapter parent;
	private final String json;

	JobIntentPopupTask(RewardCallBackAdapter parent, String json) {
		this.parent = parent;
		this.json = json;
	}

	@Override
	public void run() {
		// A null or empty JSON string skips everything: no popup and no counter change.
		if (!StringUtils.isEmpty(this.json)) {
			JobIntent jobIntent = (JobIntent) JSON.parseObject(this.json, JobIntent.class);
			SharedPreferences preferences = this.parent.activity.getSharedPreferences(RewardKeys.jobIntentKey, 0);
			int popupNumber = preferences.getInt(RewardKeys.popupNumberKey, 0);
			Logger.warn("jdoe", " popupNumber : " + popupNumber);
			// Ask for a desired job only once, when none is set yet
			if (StringUtils.isEmpty(jobIntent.getJobTitle()) && popupNumber == 0) {
				this.parent.activity.loadingDialog = new DesirePopupWindow(this.parent.activity);
				this.parent.activity.loadingDialog.setCallBack(new JobIntentPopupCallback(this, jobIntent));
				this.parent.activity.loadingDialog.setOnDismissListener(new JobIntentPopupDismissListener(this, preferences,
						popupNumber));
				// Turns the box's screen position into a left, top, right, bottom region: at (20,
				// 300) with size 200 by 80 it becomes (20, 300, 220, 380).
				int[] location = new int[2];
				this.parent.activity.normalPostBox.getLocationOnScreen(location);
				Logger.warn("jdoe", "lcationOnScrenn : " + location[0] + " , " + location[1] + " and : "
						+ this.parent.activity.normalPostBox.getWidth() + " , " + this.parent.activity.normalPostBox.getHeight());
				this.parent.activity.loadingDialog.setHighLightRegion(location[0], location[1], location[0]
						+ this.parent.activity.normalPostBox.getWidth(), location[1] + this.parent.activity.normalPostBox.getHeight());
				this.parent.activity.loadingDialog.showAtLocation(this.parent.activity.normalPostBox, 17, 0, 0);
			}
		}
	}
}
