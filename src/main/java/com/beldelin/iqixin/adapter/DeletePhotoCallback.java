/*
 * Reports the result of a photo delete request with a toast, reaching the context through the
 * confirm listener's adapter. A reply counts as success only when cmdId is at least 0 and result
 * is non-empty. It changes no data, because the entry was removed before the request was sent.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class DeletePhotoCallback implements BeldeLinService.GetDataCallback {

	final DeletePhotoConfirmListener parent;
	
	DeletePhotoCallback(DeletePhotoConfirmListener deleteUcDocConfirmListener) {
		this.parent = deleteUcDocConfirmListener;
	}

	@Override
	public void onDataLoaded(int cmdId, String result, int requestid) {
		if (cmdId >= 0 &&!StringUtils.isEmpty(result)) {
			Toast.makeText(parent.adapter.context, "刪除图片成功", 2000).show();
		} else {
			Toast.makeText(parent.adapter.context, "刪除图片失败", 2000).show();
		}
	}

}
