/*
 * Loads the job-intent answer for the third recommendation question: a non-negative code with a
 * non-empty body is parsed as JSON into JobIntent and stored on the activity.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.JobIntent;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

class RecomJobIntentCallback implements BeldeLinService.GetDataCallback {

    final RecomQuestionThreeActivity activity;

    RecomJobIntentCallback(RecomQuestionThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int code, String value, int cfmtype) {
        if ((code >= 0) && (!StringUtils.isEmpty(value))) {
            try {
                // A malformed body is caught and logged, which leaves the activity's previous
                // jobIntent in place; a failed or empty result also leaves it unchanged.
                activity.jobIntent = JSON.parseObject(value.toString(),
                        JobIntent.class);
            } catch (Exception e) {
                Logger.debug("APPLOG", e.toString());
                e.printStackTrace();
            }
        }
    }
}
