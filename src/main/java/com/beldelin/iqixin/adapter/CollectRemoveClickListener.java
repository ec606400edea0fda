/*
 * On click, asks the service to remove the row's collected item and drops that row from the list
 * at once, then closes the shield popup.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;

import java.util.HashMap;
import java.util.Map;

class CollectRemoveClickListener implements View.OnClickListener {

	final InfoFlowAdapter adapter;
	private final int position;

	CollectRemoveClickListener(InfoFlowAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Logger.info("BELDELIN", "mListData.size()为：" + adapter.items.size());
		Map<String, String> taskParams = new HashMap<String, String>();
		// The Cid is read before the row is removed; afterwards the same position would name the
		// next row.
		taskParams.put("Cid", String.valueOf(adapter.items.get(position).getCID())); // 当前操作的信息
		BeldeLinService.getData(new Task(1002128, taskParams), new CollectRemoveCallback(this));
		// The row is removed without waiting for the request's result, which only produces a
		// toast.
		adapter.items.remove(position);
		adapter.notifyDataSetChanged();
		adapter.shieldPopup.dismiss();
	}

}
