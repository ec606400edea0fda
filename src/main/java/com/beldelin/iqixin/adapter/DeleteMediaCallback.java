/*
 * Reports the result of a media delete request with a toast: a negative ret or an empty result
 * counts as failure, anything else as success.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class DeleteMediaCallback implements BeldeLinService.GetDataCallback {
    final DeleteMediaClick deleteClick;

    DeleteMediaCallback(DeleteMediaClick deleteClick) {
        this.deleteClick = deleteClick;
    }

    @Override
    public void onDataLoaded(int ret, String result, int length) {
        // DeleteMediaClick has already removed the item, so a failure here only shows a message.
        if (ret < 0 || StringUtils.isEmpty(result)) {
            Toast.makeText(this.deleteClick.adapter.context, "刪除失败", 2000).show();
            return;
        }
        Toast.makeText(this.deleteClick.adapter.context, "刪除成功", 2000).show();
    }
}
