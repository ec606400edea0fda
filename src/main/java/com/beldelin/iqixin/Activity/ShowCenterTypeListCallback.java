/*
 * Loads the media groups for the company show center. TypeList is parsed into MediaList groups,
 * stored on the activity and passed to dispatchMediaLists when non-empty. A failed request shows
 * an error toast, while a missing or empty TypeList does nothing further. The title-bar spinner is
 * hidden on every path.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.MediaList;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

class ShowCenterTypeListCallback implements BeldeLinService.GetDataCallback {
	final CompanyShowCenterActivity activity;
	
	ShowCenterTypeListCallback(CompanyShowCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings({ "unchecked", "unchecked" })
	public void onDataLoaded(int taskId, String json, int requestCode) {
		if (taskId >= 0 && !StringUtils.isBlank(json)) {
			Map<String, Object> jsonAll = new HashMap<String, Object>();
			jsonAll = JSON.parseObject(json, new ShowCenterTypeListTypeRef(this));
			if (jsonAll.get("TypeList") != null) {
				this.activity.mediaLists =
						JSON.parseArray(jsonAll.get("TypeList")
								.toString(), MediaList.class);
				// An empty TypeList array still replaces mediaLists but skips the dispatch.
				if (this.activity.mediaLists != null
						&& this.activity.mediaLists.size() > 0) {
					Logger.info("BELDELIN",
							"ShowCenterActivity ==> TASK_JNI_GET_USER_MEDIALIST "
									+ "if (listData != null && listData.size() > 0) {");
					this.activity.dispatchMediaLists(this.activity.mediaLists);
				}
			}
		} else {
			Toast.makeText(
					this.activity.getApplicationContext(),
					"获取数据失败", 2000).show();
		}
		this.activity.titleBar.setLoadingVisibility(View.GONE);
	}
	
}
