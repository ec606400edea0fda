/*
 * Handles the server reply to an unfollow request sent by CancelAttentionListener.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.bean.UCFollow;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class CancelAttentionCallback implements BeldeLinService.GetDataCallback {
	final CancelAttentionListener listener;
	private final UCFollow item;

	CancelAttentionCallback(CancelAttentionListener listener, UCFollow item) {
		this.listener = listener;
		this.item = item;
	}

	@Override
	public void onDataLoaded(int tag, String data, int note) {
		// A non-negative tag with non-empty data counts as success. The item is marked unfollowed
		// and the list is redrawn, so its button switches back to follow.
		if (tag >= 0 && !StringUtils.isEmpty(data)) {
			item.setFollowState(0);
			listener.adapter.notifyDataSetChanged();
			Toast.makeText(listener.adapter.context, "取消关注成功", 2000).show();
		} else {
			Toast.makeText(listener.adapter.context, "取消关注失败", 2000).show();
		}
	}

}
