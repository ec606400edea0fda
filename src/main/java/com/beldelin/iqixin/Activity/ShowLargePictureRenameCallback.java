/*
 * Reports the result of a picture rename request as a toast. Success needs a non-negative return
 * code and a non-empty body; anything else shows the failure message.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

class ShowLargePictureRenameCallback implements GetDataCallback {
	final ShowLargePictureActivity activity;
	
	ShowLargePictureRenameCallback(
			ShowLargePictureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDataLoaded(final int ret, final String result,
			final int funId) {
		if (ret >= 0 && !StringUtils.isEmpty(result)) {
			Toast.makeText(
					this.activity, "修改名称成功", 2000).show();
		} else {
			Toast.makeText(
					this.activity, "修改名称失败", 2000).show();		
		}
	}
}
