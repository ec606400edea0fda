/*
 * Reports the result of the forward request with a toast. Success requires a non-negative action
 * and a non-empty reply, and no row data is changed.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class ForwardCallback implements BeldeLinService.GetDataCallback {

	final ForwardClickListener listener;

	ForwardCallback(ForwardClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onDataLoaded(int action, String json, int moreFlag) {
		if (action >= 0 && !StringUtils.isEmpty(json)) {
			Toast.makeText(listener.adapter.context, "转载成功", 2000).show();
		} else {
			Toast.makeText(listener.adapter.context, "转载失败", 2000).show();
		}
	}
}
