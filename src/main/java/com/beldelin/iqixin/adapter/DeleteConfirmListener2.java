/*
 * Positive button of the delete dialog. It removes the comment from the local list and asks the
 * server to delete it.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;

import java.util.HashMap;
import java.util.Map;

class DeleteConfirmListener2 implements View.OnClickListener {
	final CommentAdapter adapter;
	private final CustomDialog dialog;
	private final int position;
	
	DeleteConfirmListener2(CommentAdapter adapter, CustomDialog dialog, int position) {
		this.adapter = adapter;
		this.dialog = dialog;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Map<String, Object> params = new HashMap<String, Object>();
		// The comment ID must be read before removal, because after remove(position) the same
		// index points at the next comment. The row disappears at once; DeleteResultCallback only
		// reports the server's result.
		params.put("CmtId", adapter.items.get(position).getCmtID());
		adapter.items.remove(position);
		adapter.notifyDataSetChanged();
		Task delectTask = new Task(1002161, params);
		BeldeLinService.getData(delectTask, new DeleteResultCallback(this));
	}
	
}
