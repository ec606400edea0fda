/*
 * Turns the server's reply to a save request into a success or failure toast shown through the
 * adapter's context.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

// 转藏回调
class FavoriteCallback2 implements GetDataCallback {

	final FavoriteClickListener2 owner;

	FavoriteCallback2(FavoriteClickListener2 owner) {
		this.owner = owner;
	}

	@Override
	public void onDataLoaded(int errorNo, String errorMsg, int total) {
		// Success needs a non-negative errorNo and a non-empty errorMsg; anything else shows the
		// failure toast.
		if (errorNo >= 0 && !StringUtils.isEmpty(errorMsg)) {
			Toast.makeText(owner.adapter.context, "转藏成功", 2000).show();
		} else {
			Toast.makeText(owner.adapter.context, "转藏失败", 2000).show();
		}
	}
}
