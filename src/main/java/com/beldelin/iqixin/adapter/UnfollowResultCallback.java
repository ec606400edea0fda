/*
 * Reports the unfollow request's outcome with a toast, treating a negative status or an empty
 * response as failure. On success it also refreshes the adapter, whose item was already removed.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

/**
 * <p>
 * 取消关注结果回调对象
 * </p>
 */
class UnfollowResultCallback implements BeldeLinService.GetDataCallback {
    final UnfollowConfirmListener3 listener;

    UnfollowResultCallback(UnfollowConfirmListener3 listener) {
        this.listener = listener;
    }

    @Override
    public void onDataLoaded(int status, String retJsonObject, int TaksId) {

        // The task ID argument is not consulted.
        if (status < 0 || StringUtils.isEmpty(retJsonObject)) {

            Toast.makeText(listener.adapter.context, "取消关注失败", 2000).show();
        } else {

            listener.adapter.notifyDataSetChanged();// 通知适配器更新数据
            Toast.makeText(listener.adapter.context, "取消关注成功", 2000).show();
        }
    }
}
