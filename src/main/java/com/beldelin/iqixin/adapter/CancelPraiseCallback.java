/*
 * Handles the reply to removing a like on one row. On success it clears the row's approval flag,
 * lowers its count by one and redraws the list; on failure it leaves the row unchanged and only
 * shows a toast.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class CancelPraiseCallback implements BeldeLinService.GetDataCallback {

	final InfoFlowAdapter2 adapter;

	private final int position;

	CancelPraiseCallback(InfoFlowAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onDataLoaded(int action, String json, int moreFlag) {
		if (action >= 0 && !StringUtils.isEmpty(json)) {
			adapter.items.get(position).setAprvFlag(0);
			// Worked example: a count of 5 becomes 4 and the flag becomes 0, the reverse of
			// PraiseCallback.
			adapter.items.get(position).setAprvNum(adapter.items.get(position).getAprvNum() - 1L);
			adapter.notifyDataSetChanged();
			Toast.makeText(adapter.context, "取消赞成功", 2000).show();
		} else {
			Toast.makeText(adapter.context, "取消赞失败", 2000).show();
		}
	}

}
