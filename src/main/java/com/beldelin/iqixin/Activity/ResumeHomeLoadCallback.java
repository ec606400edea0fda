/*
 * Parses a resume reply into a ResumeHome, stores it as EditResumeActivity's resumeHome and binds
 * it to the view. A failed or empty reply is only logged, and so is JSON that parses to null.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.ResumeHome;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

class ResumeHomeLoadCallback implements BeldeLinService.GetDataCallback {
	final EditResumeActivity activity;
	
	ResumeHomeLoadCallback(EditResumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDataLoaded(int result, String json, int seq) {
		if (result >= 0 && !StringUtils.isEmpty(json)) {

			// The field is overwritten before the null check, so a reply that parses to null
			// clears a resume loaded earlier.
			activity.resumeHome = JSON.parseObject(json, ResumeHome.class);

			if (activity.resumeHome != null) {
				activity.bindResume(activity.resumeHome);
			} else {
				Logger.info("BELDELIN", "resumeHome转换后为null");
			}

		} else {

			Logger.info("BELDELIN", "resumeHome得到的Json不正确");

		}
	}

}
