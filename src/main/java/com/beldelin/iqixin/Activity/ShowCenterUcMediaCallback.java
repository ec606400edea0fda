/*
 * Fills the show center album from a UCMediaList response by replacing albumMedia with the parsed
 * CorpMedia items. When there are items, the album layout is shown with a picture count and the
 * arrows are refreshed; otherwise the layout is hidden. A failed request or a missing UCMediaList
 * leaves the album untouched.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

class ShowCenterUcMediaCallback implements BeldeLinService.GetDataCallback {
	final CompanyShowCenterActivity activity;
	
	ShowCenterUcMediaCallback(CompanyShowCenterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	@SuppressWarnings({ "unchecked", "unchecked" })
	public void onDataLoaded(int taskId, String json, int requestCode) {
		if (taskId >= 0 && !StringUtils.isBlank(json)) {
			Map<String, Object> jsonAll = new HashMap<String, Object>();
			jsonAll = JSON.parseObject(json, new ShowCenterUcMediaTypeRef(this));
			// 获取到关于相册的图片
			if (jsonAll.get("UCMediaList") != null) {
				// The album is replaced on each response rather than appended to, so it holds only
				// the latest response's media.
				this.activity.albumMedia.removeAll(this.activity.albumMedia);
				this.activity.albumMedia.addAll(JSON.parseArray(
						jsonAll.get("UCMediaList").toString(),
						CorpMedia.class));
				// When the list is empty, the album layout is hidden.
				if (this.activity.albumMedia != null
						&& this.activity.albumMedia.size() > 0) {
					this.activity.albumLayout.setVisibility(View.VISIBLE);
					// 图片张数
					String picCount = "";
					// TotalNum, when present, overrides the number of loaded items. For example, 5
					// items with TotalNum 12 shows 12 as the count.
					if (jsonAll.get("TotalNum") != null) {
						picCount = jsonAll.get("TotalNum") + "";
						this.activity.picNumText.setText(picCount + "张图片");
					} else {
						this.activity.picNumText.setText(this.activity.albumMedia.size()
								+ "张图片");
					}
					Logger.info("BELDELIN",
							"ShowCenterActivity ==> TASK_JNI_GET_USER_MEDIALIST "
									+ "if (listData != null && listData.size() > 0) {");
					this.activity.albumAdapter.notifyDataSetChanged();
					// Runs after the adapter is notified, once the new items are in place.
					this.activity.updateAlbumArrows();
				} else {
					this.activity.albumLayout.setVisibility(View.GONE);
					this.activity.albumAdapter.notifyDataSetChanged();
				}
			}
		}
	}
	
}
