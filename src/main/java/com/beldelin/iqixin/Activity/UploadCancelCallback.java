/*
 * Shows a toast for the reply to an upload cancel. A non-negative return code with a non-empty
 * body counts as success; anything else counts as failure.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

class UploadCancelCallback implements GetDataCallback {
	final UploadFileActivity activity;
	
	UploadCancelCallback(
			UploadFileActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDataLoaded(final int ret, final String result,
			final int funId) {
		if (ret >= 0 && !StringUtils.isEmpty(result)) {
			Toast.makeText(
					this.activity, "取消上传成功", 2000).show();
		} else {
			Toast.makeText(
					this.activity, "取消上传失败", 2000).show();		
		}
	}
}
