/*
 * Confirm handler of the delete dialog: it closes the dialog, removes the comment from the adapter
 * at once, and sends the deletion to the server, whose reply goes to DeleteCommentCallback2.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;

import java.util.HashMap;
import java.util.Map;

class DeleteCommentClickListener implements View.OnClickListener {
	private final int position;
	private final CustomDialog dialog;
	final CompanyCommentAdapter adapter;

	DeleteCommentClickListener(CompanyCommentAdapter adapter,
			CustomDialog dialog, int position) {
		this.adapter = adapter;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		dialog.dismiss();
		// 向服务器发送请求
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// CmtID must be read before the remove, which would shift the next comment into this
		// index.
		paramMap.put("CmtId", adapter.items.get(position)
				.getCmtID());

		adapter.items.remove(position);
		adapter.notifyDataSetChanged();
		BeldeLinService.getData(new Task(1002161, paramMap),
				new DeleteCommentCallback2(this));

	}
}
