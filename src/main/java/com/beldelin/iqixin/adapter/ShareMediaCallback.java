/*
 * Reports the result of a collect request with a toast: a negative ret or an empty result counts
 * as failure, any other reply as success.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class ShareMediaCallback implements BeldeLinService.GetDataCallback {
    final ShareMediaClick shareClick;

    ShareMediaCallback(ShareMediaClick shareClick) {
        this.shareClick = shareClick;
    }

    @Override
    public void onDataLoaded(int ret, String result, int length) {
        // The list is not touched here, whichever way the request ends.
        if (ret < 0 || StringUtils.isEmpty(result)) {
            Toast.makeText(this.shareClick.adapter.context, "转藏失败", 2000).show();
            return;
        }
        Toast.makeText(this.shareClick.adapter.context, "转藏成功", 2000).show();
    }
}
