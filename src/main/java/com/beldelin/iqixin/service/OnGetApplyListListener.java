package com.beldelin.iqixin.service;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.utils.StringUtils;

/**
 * Reply of a job application (task 1003104) with its {TotalNum}. The reply does not carry its
 * task, so the Task arguments are null.
 */
public abstract class OnGetApplyListListener implements BeldeLinService.GetDataCallback {

	public abstract void onStart(Task task);

	public abstract void onSuccess(Task task, int totalNum);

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
		int totalNum;
		try {
			totalNum = JSON.parseObject(json).getIntValue("TotalNum");
		} catch (Exception e) {
			onFailure(null, 0, 0, e.toString());
			return;
		}
		onSuccess(null, totalNum);
	}
}
