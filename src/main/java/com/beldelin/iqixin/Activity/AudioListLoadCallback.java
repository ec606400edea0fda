/*
 * Handles the reply to an audio list request for CompanyShowCenterActivity. When the result is
 * non-negative and the JSON is non-empty, it parses the reply into a map and replaces the
 * activity's audioMedia with the CorpMedia items under UCMediaList. It then shows or hides
 * audioLayout, sets audioNumText and notifies audioAdapter. A reply without UCMediaList leaves the
 * list and the views as they were.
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

class AudioListLoadCallback implements BeldeLinService.GetDataCallback {
	final CompanyShowCenterActivity activity;
	
	AudioListLoadCallback(CompanyShowCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDataLoaded(int result, String json, int seq) {
		// A negative result or an empty reply does nothing at all, and the section keeps whatever
		// it showed before.
		if (result >= 0 && !StringUtils.isEmpty(json)) {
			
			Map<String, Object> map = new HashMap<String, Object>();
			map = JSON.parseObject(json,new AudioListTypeReference(this));
			Object usermedialist = map.get("UCMediaList");
			
				if (usermedialist != null) {
				activity.audioMedia
						.removeAll(activity.audioMedia);
				activity.audioMedia
						.addAll(JSON.parseArray(
								usermedialist.toString(),
								CorpMedia.class));

				// An empty parsed list hides the section, so no stale count stays visible.
				if (activity.audioMedia != null
						&& activity.audioMedia.size() > 0) {
					activity.audioLayout.setVisibility(View.VISIBLE);
					// TotalNum from the reply wins over the local count. A page of 10 items with
					// TotalNum 37 shows 37, and only when TotalNum is absent does the parsed
					// list's size show.
					Object audioCount = map.get("TotalNum");
					if (audioCount != null) {
						activity.audioNumText.setText(audioCount
								+ "个音频");
					} else {
						activity.audioNumText.setText(activity.audioMedia.size()
								+ "个音频");
					}

					Logger.info(
							"BELDELIN",
							"ShowCenterActivity ==> TASK_JNI_GET_USER_MEDIALIST "
									+ "if (listData != null && listData.size() > 0) {");

					activity.audioAdapter.notifyDataSetChanged();

				} else {
					activity.audioLayout.setVisibility(View.GONE);
					activity.audioAdapter.notifyDataSetChanged();
				}
			}

		}
	}
}
