/*
 * Closes the confirmation dialog, then sends a request carrying the row's Cid;
 * ReportResultCallback shows the outcome.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;

import java.util.HashMap;
import java.util.Map;

class ReportClickListener implements View.OnClickListener {

	final InfoFlowAdapter adapter;
	private final int position;
	private final CustomDialog dialog;

	ReportClickListener(InfoFlowAdapter adapter, CustomDialog dialog, int position) {
		this.adapter = adapter;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Map<String, String> taskParams = new HashMap<String, String>();
		// The Cid comes from the row position captured when the listener was built.
		taskParams.put("Cid", String.valueOf(adapter.items.get(position).getCID())); // 当前操作的信息
		BeldeLinService.getData(new Task(1002147, taskParams), new ReportResultCallback(this));
	}

}
