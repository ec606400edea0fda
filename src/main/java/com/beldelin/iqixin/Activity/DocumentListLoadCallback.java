/*
 * Handles the reply to a document list request for CompanyShowCenterActivity. It replaces docMedia
 * with the CorpMedia items under UCMediaList, then shows or hides docLayout, sets docNumText and
 * notifies docAdapter. A reply without UCMediaList leaves the list untouched. The title bar's
 * loading indicator is hidden at the end in every case.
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

class DocumentListLoadCallback implements BeldeLinService.GetDataCallback {
	final CompanyShowCenterActivity activity;
	
	DocumentListLoadCallback(CompanyShowCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDataLoaded(int result, String json, int seq) {
		
		if (result >= 0 && !StringUtils.isEmpty(json)) {
			
			Map<String, Object> map = new HashMap<String, Object>();
			map = JSON.parseObject(json,new DocumentListTypeReference(this));
			Object usermedialist = map.get("UCMediaList");
			
				if (usermedialist != null) {
					
					activity.docMedia.removeAll(activity.docMedia);
				activity.docMedia.addAll(JSON.parseArray(usermedialist.toString(), CorpMedia.class));
				if (activity.docMedia != null&& activity.docMedia.size() > 0) {
					
					activity.docLayout.setVisibility(View.VISIBLE);
					// The server's TotalNum is shown when present, so 10 loaded items with
					// TotalNum 25 read as 25; otherwise the count of parsed items is used.
					Object docCount = map.get("TotalNum");
					if (docCount != null) {
						activity.docNumText.setText(docCount
								+ "个文档");
					} else {
						activity.docNumText.setText(activity.docMedia.size()
								+ "个文档");
					}

					Logger.info(
							"BELDELIN",
							"ShowCenterActivity ==> TASK_JNI_GET_USER_MEDIALIST "
									+ "if (listData != null && listData.size() > 0) {");

					activity.docAdapter.notifyDataSetChanged();

				} else {
					activity.docLayout.setVisibility(View.GONE);
					activity.docAdapter.notifyDataSetChanged();
				}
			}

		}
		// This sits outside the result check, so a failed or empty reply also hides the loading
		// indicator.
		activity.titleBar.setLoadingVisibility(View.GONE);
	}
}
