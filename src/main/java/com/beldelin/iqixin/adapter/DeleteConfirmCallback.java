/*
 * Reports the server's answer to a delete sent by DeleteConfirmListener as a toast; the row has
 * already left the list when this runs.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class DeleteConfirmCallback implements BeldeLinService.GetDataCallback {

	final DeleteConfirmListener owner;

	DeleteConfirmCallback(DeleteConfirmListener deleteConfirmListener) {
		owner = deleteConfirmListener;
	}

	@Override
	public void onDataLoaded(int id, String jsonStr, int pageIndex) {
		// A non-negative id with non-empty text counts as a successful delete.
		if (id >= 0 && !StringUtils.isEmpty(jsonStr)) {
			Toast.makeText(owner.owner.context, "刪除文档成功", 2000).show();
		} else {
			Toast.makeText(owner.owner.context, "刪除文档失败", 2000).show();
		}

	}

}
