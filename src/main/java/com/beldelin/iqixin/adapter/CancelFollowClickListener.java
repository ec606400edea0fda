/*
 * Handles the unfollow menu entry. It sends the row's UCID to BeldeLinService as an asynchronous
 * task, lets CancelFollowCallback show the outcome, and closes the item popup right away without
 * waiting for the reply.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;

import java.util.HashMap;
import java.util.Map;

/** 取消关注 */
class CancelFollowClickListener implements View.OnClickListener {

	final InfoFlowAdapter2 adapter;

	private final int position;

	CancelFollowClickListener(InfoFlowAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("CorpId", adapter.items.get(position).getUCID());
		// Derived from the clock on each tap, so two taps in the same millisecond send the same
		// number.
		body.put("AppUIid", String.valueOf(System.currentTimeMillis())
				.hashCode());
		Task task = new Task(1002133,
				body);
		BeldeLinService.getData(task, new CancelFollowCallback(this));
		adapter.itemPopup.dismiss();
	}
}
