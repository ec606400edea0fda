/*
 * Reports the result of saving an album picture to one's own collection. Success needs a
 * non-negative errorNo and a non-empty errorMsg; anything else shows the failure toast, using the
 * adapter's context.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

// 相册图片转藏回调
class FavoriteCallback implements GetDataCallback {

	final FavoriteClickListener owner;

	FavoriteCallback(FavoriteClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onDataLoaded(int errorNo, String errorMsg, int total) {
		if (errorNo >= 0 && !StringUtils.isEmpty(errorMsg)) {
			Toast.makeText(owner.adapter.context, "转藏成功", 2000).show();
		} else {
			Toast.makeText(owner.adapter.context, "转藏失败", 2000).show();
		}
	}
}
