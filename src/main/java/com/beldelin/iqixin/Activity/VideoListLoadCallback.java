/*
 * Handles the reply to a video list request for CompanyShowCenterActivity. It replaces videoMedia
 * with the CorpMedia items under UCMediaList, then shows videoLayout with a count or hides it when
 * the list is empty. In both cases videoAdapter.refresh is called. A failed reply, or one without
 * UCMediaList, changes nothing.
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

class VideoListLoadCallback implements BeldeLinService.GetDataCallback {
	final CompanyShowCenterActivity activity;

	VideoListLoadCallback(CompanyShowCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDataLoaded(int result, String json, int seq) {
		if (result >= 0 && !StringUtils.isEmpty(json)) {

			Map<String, Object> map = new HashMap<String, Object>();
			map = JSON.parseObject(json,new VideoListTypeReference(this));
			Object usermedialist = map.get("UCMediaList");

			if (usermedialist != null) {
				activity.videoMedia.removeAll(activity.videoMedia);
				activity.videoMedia.addAll(JSON.parseArray(
						usermedialist.toString(), CorpMedia.class));

				if (activity.videoMedia != null
						&& activity.videoMedia.size() > 0) {
					activity.videoLayout.setVisibility(View.VISIBLE);
					// A TotalNum of 12 shows 12 even if only 4 items came back; without TotalNum
					// the parsed count is shown.
					Object videoCount = map.get("TotalNum");
					if (videoCount != null) {
						activity.videoNumText.setText(videoCount
								+ "个视频");
					} else {
						activity.videoNumText.setText(activity.videoMedia.size()
								+ "个视频");
					}

					Logger.info(
							"BELDELIN",
							"ShowCenterActivity ==> TASK_JNI_GET_USER_MEDIALIST "
									+ "if (listData != null && listData.size() > 0) {");

					// updateVideoArrows runs only when there are items, and after the adapter
					// refresh, so it works from the refreshed adapter.
					activity.videoAdapter.refresh();
					activity.updateVideoArrows();
				} else {
					activity.videoLayout.setVisibility(View.GONE);
					activity.videoAdapter.refresh();
				}
			}
		}
	}

}
