package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

/**
 * Reports the result of the delete request with a toast. Success requires a non-negative action
 * and a non-empty reply, and the list is not touched here.
 */
class DeleteCallback2 implements BeldeLinService.GetDataCallback {

	final DeleteClickListener2 listener;

	DeleteCallback2(DeleteClickListener2 listener) {
		this.listener = listener;
	}

	@Override
	public void onDataLoaded(int action, String json, int moreFlag) {
		if (action >= 0 && !StringUtils.isEmpty(json)) {
			Toast.makeText(listener.adapter.context, "删除成功", 2000).show();
		} else {
			Toast.makeText(listener.adapter.context, "删除失败", 2000).show();
		}
	}

}
