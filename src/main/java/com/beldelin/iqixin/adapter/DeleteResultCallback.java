/*
 * Shows a toast with the delete result. Success needs a non-negative tag and non-empty data, and
 * the list is not touched in either case.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class DeleteResultCallback implements BeldeLinService.GetDataCallback {
	final DeleteConfirmListener2 listener;

	DeleteResultCallback(DeleteConfirmListener2 listener) {
		this.listener = listener;
	}

	@Override
	public void onDataLoaded(int tag, String data, int note) {
		if (tag >= 0 && !StringUtils.isEmpty(data)) {
			Toast.makeText(listener.adapter.context, "删除成功", 2000).show();
		} else {
			Toast.makeText(listener.adapter.context, "删除失败", 2000).show();
		}
	}

}
