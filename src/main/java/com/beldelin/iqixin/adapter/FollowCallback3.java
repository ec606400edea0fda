/*
 * Handles the service reply to a follow request for one UCFollow entry, updating that entry and
 * the attention list on success and showing a toast with the outcome either way.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.bean.UCFollow;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class FollowCallback3 implements BeldeLinService.GetDataCallback {

	FollowCallback3(AttentionAdapter adapter, UCFollow follow) {
		this.adapter = adapter;
		this.follow = follow;
	}

	@Override
	public void onDataLoaded(int responseCode, String message, int totalCount) {
		// Success needs both a non-negative code and a non-empty message; a code of 0 with an
		// empty message still counts as failure.
		if (responseCode >= 0 && !StringUtils.isEmpty(message)) {
			follow.setFollowState(1);
			adapter.notifyDataSetChanged();
			Toast.makeText(adapter.context, "关注成功", 2000).show();
		} else {
			Toast.makeText(adapter.context, "关注失败", 2000).show();
		}
	}

	private final UCFollow follow;
	final AttentionAdapter adapter;
}
