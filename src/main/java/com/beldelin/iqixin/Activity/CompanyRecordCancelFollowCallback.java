/*
 * Handles the server reply to an unfollow request. It reaches the company record activity through
 * the click listener that sent the request.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class CompanyRecordCancelFollowCallback implements BeldeLinService.GetDataCallback {
	final CompanyRecordCancelFollowClickListener callback;
	
	CompanyRecordCancelFollowCallback(CompanyRecordCancelFollowClickListener callback) {
		this.callback = callback;
	}
	
	@Override
	public void onDataLoaded(int taskId, String json, int requestCode) {
		// Any non-negative taskId with a non-blank body counts as success. The follow state
		// becomes 0, and fillCorpInfo redraws the company info.
		if (taskId >= 0 && !StringUtils.isBlank(json)) {
			callback.activity.corpInfo.setFollowState(0);
			callback.activity.fillCorpInfo(callback.activity.corpInfo);
			Toast.makeText(callback.activity, "取消关注成功", 2000).show();
		} else {
			Toast.makeText(callback.activity, "取消关注失败", 2000).show();
		}
	}

}
