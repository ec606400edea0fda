/*
 * Turns the server's reply to a delete request into a success or failure toast shown through the
 * adapter's context.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

/*
 * 删除媒体文件回调
 */
class DeleteCallback implements GetDataCallback {

	final DeleteClickListener owner;
	
	DeleteCallback(DeleteClickListener owner){
		this.owner = owner;
	}
	
	@Override
	public void onDataLoaded(int errorNo, String errorMsg, int total) {
		// The reply counts as success only when errorNo is non-negative and errorMsg is non-empty;
		// any other reply shows the failure toast.
		if (errorNo >= 0 && !StringUtils.isEmpty(errorMsg)) {
			Toast.makeText(owner.adapter.context, "刪除视频成功", 2000)
					.show();
		} else {
			Toast.makeText(owner.adapter.context, "刪除视频失败", 2000)
					.show();
		}
	}

}
