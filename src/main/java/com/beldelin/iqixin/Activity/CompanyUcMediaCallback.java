/*
 * Loads a page of album media for the photo album screen from UCMediaList. It empties
 * corpMediaList first when clearBeforeLoad is set, then appends the parsed CorpMedia items and
 * notifies mediaAdapter. With no UCMediaList and nothing held, page 0 shows the empty tip. Parse
 * errors are logged without touching the adapter. The list view's refresh and load-more states are
 * closed on every path, and the title-bar spinner is hidden for page 0.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

class CompanyUcMediaCallback implements BeldeLinService.GetDataCallback {
	private final boolean clearBeforeLoad;
	private final int pageIndex;
	private final int emptyTipResId;
	final CompanyPhotoAlbumActivity activity;

	CompanyUcMediaCallback(CompanyPhotoAlbumActivity activity,
			boolean clearBeforeLoad, int pageIndex, int emptyTipResId) {
		this.activity = activity;
		this.clearBeforeLoad = clearBeforeLoad;
		this.pageIndex = pageIndex;
		this.emptyTipResId = emptyTipResId;
	}

	@Override
	public void onDataLoaded(int taskId, String json, int requestCode) {
		Map<String, Object> listData = null;
		if (taskId >= 0 && !StringUtils.isBlank(json)) {
			try {
				listData = JSON.parseObject(json, new CompanyUcMediaTypeRef(
						this));
				if (listData.get("UCMediaList") != null) {
					// Emptying in place, rather than assigning a new list, keeps the same
					// corpMediaList object.
					if (clearBeforeLoad) {
						this.activity.corpMediaList
								.removeAll(this.activity.corpMediaList);
					}
					this.activity.corpMediaList.addAll(JSON.parseArray(
							listData.get("UCMediaList").toString(),
							CorpMedia.class));
					this.activity.mediaAdapter.notifyDataSetChanged();
				} else {
					if (this.activity.corpMediaList == null
							|| (this.activity.corpMediaList != null && this.activity.corpMediaList
									.size() == 0)) {
						// Only the first page reports emptiness; a later page without UCMediaList
						// just ends the load.
						if (pageIndex == 0) {
							android.widget.Toast
									.makeText(activity, emptyTipResId, 2000)
									.show();
						}
					}
				}
			} catch (Exception e) {
				Logger.debug("BELDELIN", e.toString());
			}
		} else
			Logger.info(
					"BELDELIN",
					"ApplyJobRecordActivity  TASK_JNI_GET_USER_APPLYJOBLIST  获取数据失败");
		this.activity.listView.onRefreshComplete();
		this.activity.listView.onLoadComplete();
		if (pageIndex == 0) {
			this.activity.titleBar.setLoadingVisibility(View.GONE);
		}
	}

}
