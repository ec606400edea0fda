/*
 * Reports the outcome of a collection-removal request with a toast. Success needs a non-negative
 * operateType and a non-empty description; anything else shows the failure text.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

class CollectRemoveCallback implements GetDataCallback {

	final CollectRemoveClickListener parent;

	CollectRemoveCallback(CollectRemoveClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onDataLoaded(int operateType, String resultDesp, int resultCode) {
		if (operateType >= 0 && !StringUtils.isEmpty(resultDesp)) {
			Toast.makeText(parent.adapter.context, "取消收藏成功", 2000).show();
		} else {
			Toast.makeText(parent.adapter.context, "取消收藏失败", 2000).show();
		}
	}

}
