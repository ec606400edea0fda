/*
 * Shows a toast with the server result of a comment deletion. A non-negative operID with a
 * non-empty result counts as success.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class DeleteCommentCallback implements BeldeLinService.GetDataCallback {

    final DeleteCommentConfirmListener parent;

    DeleteCommentCallback(DeleteCommentConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDataLoaded(int operID, String result, int customData1) {
        // The row was already removed before the request was sent, so the failure branch only
        // reports and does not put the row back.
        if (operID >= 0 && !StringUtils.isEmpty(result)) {

            Toast.makeText(parent.adapter.context, "删除成功", 2000)
                    .show();
        } else {
            Toast.makeText(parent.adapter.context, "删除失败", 2000).show();
        }
    }
}
