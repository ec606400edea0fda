/*
 * Handles the reply to liking one row. On success it sets the row's approval flag, raises its
 * count by one and redraws the list; on failure it only shows a toast.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class PraiseCallback implements BeldeLinService.GetDataCallback {

	final InfoFlowAdapter2 adapter;

	private final int position;

	PraiseCallback(InfoFlowAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onDataLoaded(int action, String json, int moreFlag) {
		if (action >= 0 && !StringUtils.isEmpty(json)) {
			adapter.items.get(position).setAprvFlag(1);
			// Worked example: a count of 3 becomes 4 and the flag becomes 1, the reverse of
			// CancelPraiseCallback.
			adapter.items.get(position).setAprvNum(adapter.items.get(position).getAprvNum() + 1L);
			adapter.notifyDataSetChanged();
			Toast.makeText(adapter.context, "赞成功", 2000).show();
		} else {
			Toast.makeText(adapter.context, "赞失败", 2000).show();
		}
	}

}
