/*
 * Handles the delete menu entry by removing the row locally, then asking the server to delete it
 * by CID and closing the popup.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;

import java.util.HashMap;
import java.util.Map;

/** 删除 */
class DeleteClickListener2 implements View.OnClickListener {

	final InfoFlowAdapter2 adapter;

	private final int position;

	DeleteClickListener2(InfoFlowAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		// The CID has to be read before remove(position) shifts the later rows down; read
		// afterwards, it would be the next row's id.
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("Cid", adapter.items.get(position).getCID());

		// The row disappears at once, before the server answers, and DeleteCallback2 does not put
		// it back.
		adapter.items.remove(position);
		adapter.notifyDataSetChanged();

		Task task = new Task(1002126, body);
		BeldeLinService.getData(task, new DeleteCallback2(this));
		adapter.itemPopup.dismiss();
	}
}
