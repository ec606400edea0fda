/*
 * Loads a company's media groups for the photo album screen. TypeList is parsed into MediaList
 * groups and stored on the activity. The media of each group whose MType is 1 go into
 * corpMediaList, which mediaAdapter displays. A missing TypeList with nothing held shows the empty
 * tip on page 0. The list view's refresh and load states are closed on every path, and the
 * title-bar spinner is hidden for page 0.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.MediaList;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

class CompanyMediaTypeListCallback implements BeldeLinService.GetDataCallback {
	private final boolean clearBeforeLoad;
	private final int pageIndex;
	private final int emptyTipResId;
	final CompanyPhotoAlbumActivity activity;
	
	CompanyMediaTypeListCallback(CompanyPhotoAlbumActivity activity, boolean clearBeforeLoad, int pageIndex, int emptyTipResId) {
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
				listData = JSON.parseObject(json,
						new CompanyMediaTypeListTypeRef(this));
				if (listData.get("TypeList") != null) {
					// mediaLists is replaced wholesale on each call, while corpMediaList is
					// emptied only when clearBeforeLoad is set.
					this.activity.mediaLists = JSON.parseArray(listData.get(
							"TypeList").toString(), MediaList.class);
					// A null or empty TypeList array leaves corpMediaList as it was and shows no
					// tip.
					if (this.activity.mediaLists != null
							&& this.activity.mediaLists.size() > 0) {
						Logger.info(
								"BELDELIN",
								"CompanyActivity ==> TASK_JNI_GET_USER_MEDIALIST if (listData != null && listData.size() > 0) {");
						// Records whether corpMediaList has already been emptied during this call.
						boolean cleared = false;
						for (int i = 0; i < this.activity.mediaLists.size(); i++) {
							// Only groups with MType 1 feed the album. For example, groups with
							// MType 1, 2 and 1 add the media of the first and third groups.
							if (this.activity.mediaLists.get(i).getMType() == 1) {
								if (this.activity.mediaLists.get(i)
										.getUserMediaList() != null) {
									// With clearBeforeLoad, the list is cleared only before the
									// first matching group. If two groups have MType 1, the media
									// of both remain.
									if (clearBeforeLoad && !cleared) {
										this.activity.corpMediaList
												.removeAll(this.activity.corpMediaList);
										cleared = true;
									}
									this.activity.corpMediaList
											.addAll(this.activity.mediaLists
													.get(i).getUserMediaList());
									// Notified once for each matching group with non-null media; a
									// group whose UserMediaList is null is skipped.
									this.activity.mediaAdapter
											.notifyDataSetChanged();
								}
							}
						}
					}
				} else {
					if (this.activity.corpMediaList == null
							|| (this.activity.corpMediaList != null && this.activity.corpMediaList
									.size() == 0)) {
						if (pageIndex == 0) {
							Toast
									.makeText(activity, emptyTipResId, 2000)
									.show();
						}
					}
				}
			} catch (Exception e) {
				// Parse errors are only logged, and the completion calls below still run.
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
