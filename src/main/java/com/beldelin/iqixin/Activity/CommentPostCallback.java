/*
 * Tells the user whether posting a comment from WriteCommentActivity worked. A negative code or an
 * empty body counts as failure; any other reply counts as success, whatever its content.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class CommentPostCallback implements BeldeLinService.GetDataCallback {

    final WriteCommentActivity activity;

    CommentPostCallback(WriteCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int code, String data, int extra) {
        // The early return keeps the success toast from also showing after a failure.
        if (code < 0 || StringUtils.isEmpty(data)) {
            Toast.makeText(activity.getApplicationContext(), "发表评论失败", 2000).show();
            return;
        }
        Toast.makeText(activity.getApplicationContext(), "发表评论成功", 2000).show();

    }
}
