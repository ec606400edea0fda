/*
 * Reports the server's answer to a comment deletion with a toast: 删除成功 when errCode is zero or
 * more and userId is non-empty, 删除失败 otherwise. The row was already removed, and it is not put
 * back here.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

class DeleteCommentCallback2 implements GetDataCallback {
	final DeleteCommentClickListener parent;
	DeleteCommentCallback2(DeleteCommentClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onDataLoaded(int errCode, String userId, int odd) {
		if (errCode >= 0
				&& !StringUtils.isEmpty(userId)) {
			// 操作成功

			Toast.makeText(parent.adapter.context, "删除成功",
					2000).show();
		} else {
			// 操作失败

			Toast.makeText(parent.adapter.context, "删除失败",
					2000).show();
		}
	}
}
