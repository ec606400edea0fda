/*
 * Handles the reply to a follow request. On a non-negative taskId with a non-blank body, it sets
 * the follow state to 1 and redraws the info through fillCorpInfo. A toast reports either outcome.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class CompanyRecordFollowCallback implements BeldeLinService.GetDataCallback {
	final CompanyRecordActivity activity;
	
	CompanyRecordFollowCallback(CompanyRecordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDataLoaded(int taskId, String json, int requestCode) {
		if (taskId >= 0 && !StringUtils.isBlank(json)) {
			this.activity.corpInfo.setFollowState(1);
			this.activity.fillCorpInfo(this.activity.corpInfo);
			Toast.makeText(this.activity, "关注成功", 2000).show();
		} else {
			Toast.makeText(this.activity, "关注失败", 2000).show();
		}
	}

}
