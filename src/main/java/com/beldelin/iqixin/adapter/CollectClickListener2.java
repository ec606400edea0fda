/*
 * Handles the collect menu entry. It sends the row's CID as an asynchronous task, lets
 * CollectCallback2 report the outcome, and closes the popup immediately.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;

import java.util.HashMap;
import java.util.Map;

/** 收藏 */
class CollectClickListener2 implements View.OnClickListener {

	final InfoFlowAdapter2 adapter;

	private final int position;

	CollectClickListener2(InfoFlowAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("Cid", adapter.items.get(position).getCID());
		Task task = new Task(1002127, body);
		BeldeLinService.getData(task, new CollectCallback2(this));
		adapter.itemPopup.dismiss();
		
	}
}
