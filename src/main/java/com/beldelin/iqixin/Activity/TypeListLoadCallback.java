/*
 * Handles one page of the media type list for CompanyVideoActivity. It parses the reply, keeps
 * every group from TypeList in mediaLists, and appends to videoList the user media of each group
 * of type 3, clearing videoList first when refresh is set. If TypeList is missing on page 0 and
 * videoList is empty, it toasts messageResId. After any reply it ends the list view's refresh and
 * load states, and page 0 also hides the loading indicator.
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

class TypeListLoadCallback implements BeldeLinService.GetDataCallback {
	/**
	 * When true, this page replaces videoList instead of appending to it.
	 */
	private final boolean refresh;
	/**
	 * 0 marks the first page; it gates both the empty-list toast and hiding the loading indicator.
	 */
	private final int pageIndex;
	/**
	 * String resource shown when the first page brings no TypeList and nothing is loaded yet.
	 */
	private final int messageResId;
	final CompanyVideoActivity activity;

	TypeListLoadCallback(CompanyVideoActivity activity, boolean refresh, int pageIndex,
			int messageResId) {
		this.activity = activity;
		this.refresh = refresh;
		this.pageIndex = pageIndex;
		this.messageResId = messageResId;
	}

	@Override
	public void onDataLoaded(int result, String json, int seq) {
		 if (result >= 0 && !StringUtils.isEmpty(json)) {

				// A parse failure, such as a TypeList that is not a list of MediaList, is logged
				// here, and the list view is still released below.
				try {
					Map<String, Object> map = JSON.parseObject(json,new TypeListTypeReference(this));
					Object videoInfo = map.get("TypeList");
					if (videoInfo != null) {
						activity.mediaLists = JSON.parseArray(
								videoInfo.toString(), MediaList.class);

						if (activity.mediaLists != null
								&& activity.mediaLists.size() > 0) {
							Logger.info("BELDELIN",
									"CompanyActivity ==> TASK_JNI_GET_USER_MEDIALIST "+
									"if (listData != null && listData.size() > 0) {");

							// only the media group of type 3 goes into the list
							boolean cleared = false;
							for (int i = 0; i < activity.mediaLists
									.size(); i++) {
								// If several groups match, refresh clears videoList only once,
								// before the first of them, so the items of all of them remain.
								if (activity.mediaLists.get(i)
										.getMType() == 3
										&& activity.mediaLists
												.get(i)
												.getUserMediaList() != null) {
									
									if(refresh && !cleared){
										activity.videoList
										.removeAll(activity.videoList);
										cleared = true;
									}
									activity.videoList
											.addAll(activity.mediaLists
													.get(i)
													.getUserMediaList());

									activity.adapter.notifyDataSetChanged();

								}

							}

						}

					} else {
						// With TypeList absent, page 0 and an empty videoList give the toast,
						// while page 2 with the same reply stays silent and keeps the items
						// already loaded.
						if (((activity.videoList == null)
								|| (activity.videoList != null && activity.videoList
										.size() == 0))
								&& this.pageIndex == 0) {

							Toast.makeText(activity,
									this.messageResId, 2000)
									.show();
						}

					}
				} catch (Exception e) {

					Logger.debug("BELDELIN", e.toString());
				}
				
			} else {
				Logger.info("BELDELIN",
						"ApplyJobRecordActivity  TASK_JNI_GET_USER_APPLYJOBLIST  获取数据失败");
			}

			// These run after failed, empty and unparseable replies too, so the pull-to-refresh
			// and load-more indicators stop on each path above.
			activity.listView.onRefreshComplete();
			activity.listView.onLoadComplete();
			if (this.pageIndex == 0) {
				activity.titleBar.setLoadingVisibility(View.GONE);
			}

	}

}
