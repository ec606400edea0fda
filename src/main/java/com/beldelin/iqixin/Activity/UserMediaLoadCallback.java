/*
 * Handles one page of the user's media for CompanyVideoActivity. The CorpMedia items under
 * UCMediaList are appended to videoList, which is emptied first when refresh is set, and the
 * adapter redraws. A reply without UCMediaList leaves videoList as it is and, on page 0 with
 * nothing loaded, toasts messageResId. After any reply the list view's refresh and load states
 * end, and page 0 also hides the loading indicator.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

class UserMediaLoadCallback implements BeldeLinService.GetDataCallback{
	private final boolean refresh;
	private final int pageIndex;
	private final int messageResId;
	final CompanyVideoActivity activity;
	UserMediaLoadCallback(CompanyVideoActivity activity, boolean refresh, int pageIndex,
			int messageResId) {
				this.activity = activity;
				this.refresh = refresh;
				this.pageIndex = pageIndex;
				this.messageResId = messageResId;
	}
	@Override
	public void onDataLoaded(int result, String json, int seq) {
		 if (result >= 0 && !StringUtils.isEmpty(json)) {
				
				try {

					Map<String, Object> map = JSON.parseObject(json,new UserMediaTypeReference(this));
					Object userMediaInfo = map.get("UCMediaList");
					if (userMediaInfo != null) {
						// The clear happens only once UCMediaList is found, so a refresh whose
						// reply lacks it keeps the old items on screen.
						if(refresh){
							activity.videoList.removeAll(activity.videoList);
						}
						activity.videoList.addAll(JSON.parseArray(
								userMediaInfo.toString(), CorpMedia.class));
						
						activity.adapter.notifyDataSetChanged();

					} else {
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
					// The adapter is notified even on error, because videoList may already have
					// been cleared when the parse of the new items failed.
					activity.adapter.notifyDataSetChanged();
				}
				
			} else {
				Logger.info("BELDELIN",
						"ApplyJobRecordActivity  TASK_JNI_GET_USER_APPLYJOBLIST  获取数据失败");
			}

			activity.listView.onRefreshComplete();
			activity.listView.onLoadComplete();
			if (this.pageIndex == 0) {
				activity.titleBar.setLoadingVisibility(View.GONE);
			}
		
	}

}
