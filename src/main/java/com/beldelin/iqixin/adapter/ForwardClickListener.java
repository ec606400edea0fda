/*
 * Confirm button of the forward dialog. It closes the dialog, then sends the row's CID as an
 * asynchronous task whose outcome ForwardCallback shows.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;

import java.util.HashMap;
import java.util.Map;

/** 转发 */
class ForwardClickListener implements View.OnClickListener {

	final InfoFlowAdapter2 adapter;

	private final CustomDialog dialog;

	private final int position;

	ForwardClickListener(InfoFlowAdapter2 adapter, CustomDialog dialog, int position) {
		this.adapter = adapter;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The dialog closes before the request is sent, so it is already gone when a failure toast
		// appears.
		dialog.dismiss();
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("Cid", adapter.items.get(position).getCID());
		Task task = new Task(1002147, body);
		BeldeLinService.getData(task, new ForwardCallback(this));
	}
}
