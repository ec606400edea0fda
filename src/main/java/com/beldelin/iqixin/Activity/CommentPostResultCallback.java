/*
 * Shows a toast reporting whether a comment post succeeded. A non-negative code with a non-empty
 * body is treated as success; its content is not inspected.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class CommentPostResultCallback implements BeldeLinService.GetDataCallback {

    final WriteCommentActivity activity;

    CommentPostResultCallback(WriteCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int code, String data, int extra) {
        // Failure covers both an error code and an empty body, and returns before the success
        // toast.
        if (code < 0 || StringUtils.isEmpty(data)) {
            Toast.makeText(activity.getApplicationContext(), "发表评论失败", 2000).show();
            return;
        }
        Toast.makeText(activity.getApplicationContext(), "发表评论成功", 2000).show();
    }
}
