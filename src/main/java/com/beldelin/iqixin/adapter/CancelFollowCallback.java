/*
 * Reports the result of the unfollow request with a toast. Success requires a non-negative action
 * and a non-empty reply, and neither branch changes any list data.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class CancelFollowCallback implements BeldeLinService.GetDataCallback {

	final CancelFollowClickListener listener;

	CancelFollowCallback(CancelFollowClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onDataLoaded(int action, String json, int moreFlag) {
		if (action >= 0 && !StringUtils.isEmpty(json)) {
			Toast.makeText(listener.adapter.context, "取消关注成功", 2000).show();
		} else {
			Toast.makeText(listener.adapter.context, "取消关注失败", 2000).show();
		}
	}

}
