/*
 * Reports the result of a job application as a toast: the success text (申请职位成功) only for a
 * non-negative status with a non-blank body, the failure text in every other case.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class ApplyJobResultCallback implements BeldeLinService.GetDataCallback {
    final AssessResultActivity activity;

    ApplyJobResultCallback(AssessResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int i, String s, int j) {
        if (i >= 0 && !StringUtils.isBlank(s)) {
            Toast.makeText(activity.getApplicationContext(), "申请职位成功", 2000).show();
            return;
        } else {
            Toast.makeText(activity.getApplicationContext(), "申请职位失败", 2000).show();
            return;
        }
    }
}
