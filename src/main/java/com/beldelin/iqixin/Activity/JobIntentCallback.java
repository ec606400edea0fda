/*
 * Parses the job-intent JSON reply into SearchActivity's jobIntent field, then refreshes the login
 * view whether the reply was usable or not.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.JobIntent;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

class JobIntentCallback implements GetDataCallback {
    final SearchActivity activity;

    JobIntentCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int code, String data, int totalCount) {
        // Logs the raw body before any check, so failed and empty replies are logged too.
        Logger.info("logName", "求职意向：" + data);
        // 过滤获取的JobIntent数据为null的问题
        if (code < 0 || StringUtils.isEmpty(data)) {
            // Failed to get data.
        } else {
            // A parse failure is only logged and leaves jobIntent as it was, so the refresh that
            // follows sees the previous value.
            try {
                activity.jobIntent = JSON.parseObject(data.toString(), JobIntent.class);
            } catch (Exception e) {
                Logger.debug("BELDELIN", e.toString());
                e.toString();
            }
        }
        // Update the UI view
        activity.refreshLoginView();
    }
}
