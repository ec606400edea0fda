/*
 * Shows one of two fixed toasts for a send request: the first when the status is negative or the
 * body is blank, the second for any other response.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class SendMailResultCallback implements BeldeLinService.GetDataCallback {
    final AssessResultActivity activity;

    SendMailResultCallback(AssessResultActivity assessresultactivity) {
        activity = assessresultactivity;
    }

    public void onDataLoaded(int i, String s, int j) {
        if (i < 0 || StringUtils.isBlank(s))
            Toast.makeText(activity.getApplicationContext(), "\u90AE\u4EF6\u53D1\u9001\u5931\u8D25", 2000).show();
        else
            Toast.makeText(activity.getApplicationContext(), "\u90AE\u4EF6\u53D1\u9001\u6210\u529F", 2000).show();
    }
}
