package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

/**
 * Reports the outcome of a report submission with a toast.
 */
class ExposeSubmitCallback implements BeldeLinService.GetDataCallback {
    final ExposeActivity activity;
    ExposeSubmitCallback(ExposeActivity exposeActivity) {
        activity = exposeActivity;
    }

    @Override
    public void onDataLoaded(int taskType, String result, int errorCode) {
        // Success needs both a non-negative task type and a non-empty body. A failed request or a
        // null or empty response shows the failure message.
        if (taskType >= 0 && !StringUtils.isEmpty(result)) {

            Toast.makeText(
                    activity.getApplicationContext(), "举报提交成功",
                    2000).show();
        } else {
            Toast.makeText(
                    activity.getApplicationContext(), "举报提交失败",
                    2000).show();
        }
    }
}
