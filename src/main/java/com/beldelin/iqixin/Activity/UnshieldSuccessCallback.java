/*
 * Shows a toast with the outcome of removing a block. A negative error code or an empty reply
 * counts as failure, and any other reply counts as success.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class UnshieldSuccessCallback implements BeldeLinService.GetDataCallback {
    final ShieldCompanyActivity activity;

    UnshieldSuccessCallback(ShieldCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int errorCode, String result, int flag) {
        if(errorCode < 0 || StringUtils.isEmpty(result)) {
            Toast.makeText(activity.getApplicationContext(), "取消屏蔽失败", 2000).show();
        } else {
            Toast.makeText(activity.getApplicationContext(), "取消屏蔽成功", 2000).show();
        }
    }
}
