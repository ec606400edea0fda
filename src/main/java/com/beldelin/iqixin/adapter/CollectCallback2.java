/*
 * Reports the result of the collect request with a toast. Success requires a non-negative action
 * and a non-empty reply, and no row data is changed.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class CollectCallback2 implements BeldeLinService.GetDataCallback {
	final CollectClickListener2 listener;

	CollectCallback2(CollectClickListener2 listener) {
		this.listener = listener;
	}

	@Override
	public void onDataLoaded(int action, String json, int moreFlag) {
		if (action >= 0 && !StringUtils.isEmpty(json)) {
			Toast.makeText(listener.adapter.context, "收藏成功", 2000).show();
		} else {
			Toast.makeText(listener.adapter.context, "收藏失败", 2000).show();
		}
	}

}
