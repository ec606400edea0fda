/*
 * Handles a page of company documents returned by BeldeLinService. It parses the JSON into a map,
 * then empties or extends the activity's docs list from "UCMediaList" and refreshes the adapter.
 * When the key is absent and no documents are held, page 0 shows a toast. Whatever the outcome,
 * the list view is told that refresh and load-more have finished, and for page 0 the title-bar
 * spinner is hidden.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

class CompanyDocLoadCallback implements BeldeLinService.GetDataCallback {
	/**
	 * When true, docs is emptied before the parsed entries are added; when false, the new page is
	 * appended after the entries already held.
	 */
	private final boolean clearBeforeLoad;
	private final int pageIndex;
	private final int emptyTipResId;
	final CompanyDocActivity activity;

	CompanyDocLoadCallback(CompanyDocActivity activity,
			boolean clearBeforeLoad, int pageIndex, int emptyTipResId) {
		this.activity = activity;
		this.clearBeforeLoad = clearBeforeLoad;
		this.pageIndex = pageIndex;
		this.emptyTipResId = emptyTipResId;
	}

	@Override
	public void onDataLoaded(int taskId, String json, int requestCode) {
		Map<String, Object> listData = null;
		// A negative taskId or a blank body counts as failure: nothing is parsed, but the
		// completion calls at the end still run.
		if (taskId >= 0 && !StringUtils.isBlank(json)) {
			try {
				listData = JSON.parseObject(json,
						new CompanyDocMapTypeRef(this));
				if (listData.get("UCMediaList") != null) {
					if (clearBeforeLoad) {
						this.activity.docs
								.removeAll(this.activity.docs);
					}
					this.activity.docs.addAll(JSON.parseArray(
							listData.get("UCMediaList").toString(),
							CorpMedia.class));
					this.activity.adapter.notifyDataSetChanged();
				} else {
					if (this.activity.docs == null
							|| (this.activity.docs != null && this.activity.docs
									.size() == 0)) {
						// Only the first page reports emptiness, so a later page without
						// UCMediaList ends the load without a toast.
						if (pageIndex == 0) {
							android.widget.Toast
									.makeText(activity, emptyTipResId, 2000)
									.show();
						}
					}
				}
			} catch (Exception e) {
				// Any parse error is logged, the adapter is notified of a list that may already be
				// cleared, and the cleanup below still runs.
				Logger.debug("BELDELIN", e.toString());
				this.activity.adapter.notifyDataSetChanged();
			}
		} else
			Logger.info(
					"BELDELIN",
					"ApplyJobRecordActivity  TASK_JNI_GET_USER_APPLYJOBLIST  获取数据失败");
		// These run after success, failure and caught parse errors alike, so the pull-to-refresh
		// and load-more states are closed after every response.
		this.activity.listView.onRefreshComplete();
		this.activity.listView.onLoadComplete();
		if (pageIndex == 0) {
			this.activity.titleBar.setLoadingVisibility(View.GONE);
		}
	}

}
