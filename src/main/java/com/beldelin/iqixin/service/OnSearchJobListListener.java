package com.beldelin.iqixin.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;

/**
 * Reply of a job search (task 1003107) split into its parts: {TotalNum, StartIndex, CurNum,
 * JobSearchList:[JobPosition]}. The reply does not carry its task, so the Task arguments are null.
 */
public abstract class OnSearchJobListListener implements BeldeLinService.GetDataCallback {
	private final int pageSize;

	/**
	 * @param pageSize the number of jobs the request asks for, which the pages are counted in
	 */
	public OnSearchJobListListener(int pageSize) {
		this.pageSize = pageSize;
	}

	public abstract void onStart(Task task);

	/**
	 * @param jobPositionList the page, null when the reply has no list
	 */
	public abstract void onSuccess(Task task, int totalNum, int curPage, int totalPage, List<JobPosition> jobPositionList);

	/**
	 * @param errCode the status of the reply (below 0), or 0 when a successful reply cannot be read
	 */
	public abstract void onFailure(Task task, int errCode, int errSubcode, String errReason);

	@Override
	public void onDataLoaded(int status, String json, int uniqueId) {
		if (status < 0 || StringUtils.isEmpty(json)) {
			onFailure(null, status, 0, json);
			return;
		}
		JSONObject reply;
		List<JobPosition> list = null;
		try {
			reply = JSON.parseObject(json);
			String array = reply.getString("JobSearchList");
			if (array != null) {
				// The list is parsed as it is sent, spaces inside values included.
				list = JSON.parseArray(array, JobPosition.class);
			}
		} catch (Exception e) {
			onFailure(null, 0, 0, e.toString());
			return;
		}
		int totalNum = reply.getIntValue("TotalNum");
		int curPage = list == null || list.isEmpty() ? 0 : reply.getIntValue("StartIndex") / pageSize + 1;
		int totalPage = (totalNum + pageSize - 1) / pageSize;
		onSuccess(null, totalNum, curPage, totalPage, list);
	}
}
