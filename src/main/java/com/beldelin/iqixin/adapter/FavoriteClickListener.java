/*
 * After the dialog closes, the tapped CorpMedia is re-stamped with the adapter's ucId as its owner
 * and the current time in seconds. It is then serialized to JSON under the key "Media" and sent as
 * a BeldeLinService task, and FavoriteCallback shows the outcome.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;

import java.util.HashMap;
import java.util.Map;

// 相册图片的“转藏”按钮被点击
class FavoriteClickListener implements View.OnClickListener {

	final CompanyPhotoAdapter adapter;
	// 当前对话框
	private final CustomDialog dialog;
	// 当前媒体文件
	private final CorpMedia media;

	FavoriteClickListener(CompanyPhotoAdapter adapter, CustomDialog dialog,
			CorpMedia media) {
		this.adapter = adapter;
		this.dialog = dialog;
		this.media = media;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// 构造转藏媒体文件的请求
		Map<String, String> initMap = new HashMap<String, String>();
		// The CorpMedia passed in is changed in place, so any list holding that same object sees
		// the new owner and time afterwards.
		media.setObjID(adapter.ucId);
		media.setMTime(System.currentTimeMillis() / 1000);
		initMap.put("Media", JSON.toJSONString(media));
		// 保存媒体文件到服务器
		BeldeLinService.getData(new Task(1002176, initMap),
				new FavoriteCallback(this));
	}
}
