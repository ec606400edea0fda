/*
 * Shows a toast for a comment deletion request: the success text when operateType is non-negative
 * and the description is non-empty, the failure text otherwise.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

class CommentDeleteCallback implements GetDataCallback {

	final CommentDeleteClickListener parent;

	CommentDeleteCallback(CommentDeleteClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onDataLoaded(int operateType, String resultDesp, int resultCode) {
		if (operateType >= 0 && !StringUtils.isEmpty(resultDesp)) {
			Toast.makeText(parent.adapter.context, "删除评论成功", 2000).show();
		} else {
			Toast.makeText(parent.adapter.context, "删除评论失败", 2000).show();
		}
	}

}
