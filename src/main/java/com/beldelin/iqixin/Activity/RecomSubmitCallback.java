/*
 * Reports the result of submitting recommendation answers with a toast: success needs a
 * non-negative code and a non-empty body, and anything else shows the failure message.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class RecomSubmitCallback implements BeldeLinService.GetDataCallback {

    final RecomQuestionThreeActivity activity;

    RecomSubmitCallback(RecomQuestionThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int code, String value, int cfmtype) {
        // A non-negative code with an empty body still counts as a failure here.
        if ((code >= 0) && (!StringUtils.isEmpty(value))) {
            Toast.makeText(activity, "提交成功", 2000).show();
        } else {
            Toast.makeText(activity, "提交失败", 2000).show();
        }
    }
}
