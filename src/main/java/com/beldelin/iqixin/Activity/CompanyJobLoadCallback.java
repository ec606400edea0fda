/*
 * Handles a page of a company's job positions. When CurNum is above zero, it empties or extends
 * the activity's jobPositions from CorpJobList. It then stamps every held position with the
 * response's NickName and FullName before refreshing jobAdapter. If CurNum is missing or zero and
 * no positions are held, page 0 shows the empty tip. The list view's refresh and load-more states
 * are closed at the end, and no title-bar spinner is touched here.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

class CompanyJobLoadCallback implements BeldeLinService.GetDataCallback {
	private final boolean clearBeforeLoad;
	private final int pageIndex;
	private final int emptyTipResId;
	final CompanyJobActivity activity;

	CompanyJobLoadCallback(CompanyJobActivity activity,
			boolean clearBeforeLoad, int pageIndex, int emptyTipResId) {
		this.activity = activity;
		this.clearBeforeLoad = clearBeforeLoad;
		this.pageIndex = pageIndex;
		this.emptyTipResId = emptyTipResId;
	}

	@Override
	public void onDataLoaded(int taskId, String json, int requestCode) {
		Map<String, Object> listData = null;
		// Logs both success conditions, the taskId and the full response body on every call.
		Logger.info("logName", "Seven||(status >= 0) " + (taskId >= 0)
				+ " (!StringUtils.isBlank(json)) " + !StringUtils.isBlank(json)
				+ "   " + taskId + "     " + json);
		if (taskId >= 0 && !StringUtils.isBlank(json)) {
			try {
				listData = JSON.parseObject(json,
						new CompanyJobMapTypeRef(this));
				// CurNum gates the load. For example, CurNum "0" goes to the empty-tip branch even
				// if CorpJobList has entries. A non-numeric CurNum throws NumberFormatException,
				// which the catch below handles.
				if (listData.get("CurNum") != null
						&& Integer.valueOf(listData.get("CurNum").toString()) > 0) {
					if (clearBeforeLoad) {
						this.activity.jobPositions
								.removeAll(this.activity.jobPositions);
					}
					this.activity.jobPositions.addAll(JSON.parseArray(listData
							.get("CorpJobList").toString(), JobPosition.class));
					// Every entry gets this response's NickName and FullName, including entries
					// from earlier pages. Both keys must be present whenever CurNum is above 0, or
					// the loop throws and the adapter is notified only from the catch below.
					for (int i = 0; i < this.activity.jobPositions.size(); i++) {
						this.activity.jobPositions.get(i).setNickName(
								listData.get("NickName").toString());
						this.activity.jobPositions.get(i).setFullName(
								listData.get("FullName").toString());
					}
					activity.jobAdapter.notifyDataSetChanged();
				} else {
					if (this.activity.jobPositions == null
							|| (this.activity.jobPositions != null && this.activity.jobPositions
									.size() == 0)) {
						if (pageIndex == 0) {
							android.widget.Toast
									.makeText(activity, emptyTipResId, 2000)
									.show();
						}
					}
				}
			} catch (Exception e) {
				Logger.debug("BELDELIN", e.toString());
				// Notifying here keeps the adapter in step with a list that may already have been
				// emptied or extended before the exception.
				activity.jobAdapter.notifyDataSetChanged();
			}
		} else
			Logger.info("BELDELIN",
					"CompanyJobActivity  TASK_JNI_GET_CORP_JOBLIST  获取数据失败");
		// Runs on every path, including failure and caught exceptions.
		this.activity.listView.onRefreshComplete();
		this.activity.listView.onLoadComplete();
	}

}
