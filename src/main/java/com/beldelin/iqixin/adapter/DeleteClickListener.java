/*
 * Confirm button of the delete dialog: closes it, removes the item from the adapter's list and
 * refreshes the grid, then sends the delete request with the media FID and reports the reply
 * through DeleteCallback.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;

import java.util.HashMap;
import java.util.Map;

// “删除”按钮被点击
class DeleteClickListener implements View.OnClickListener {

	final CompanyVideoAdapter adapter;
	// 当前对话框
	private final CustomDialog dialog;
	// 当前媒体文件
	private final CorpMedia media;
	// 位置
	private final int position;

	DeleteClickListener(CompanyVideoAdapter adapter, CustomDialog dialog,
			CorpMedia media, int position) {
		this.adapter = adapter;
		this.dialog = dialog;
		this.media = media;
		// Index captured when the dialog opened; removal assumes the list has not shifted since
		// then.
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// 构造删除媒体文件的请求
		Map<String, String> initMap = new HashMap<String, String>();

		initMap.put("MediaFid", media.getFID());
		Logger.info("BELDELIN", "删除文件的fid corpMedia.getFID():" + media.getFID());
		// 删除视频
		adapter.mediaList.remove(position);
		adapter.notifyDataSetChanged();

		BeldeLinService.getData(new Task(1002172, initMap),
				new DeleteCallback(this));
	}
}
