/*
 * Runs when the user confirms unfollowing: it closes the dialog and removes the follow from the
 * adapter's list at once. It then asks BeldeLinService to unfollow and reports the outcome through
 * UnfollowResultCallback.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UCFollow;
import com.beldelin.iqixin.service.BeldeLinService;

import java.util.HashMap;

class UnfollowConfirmListener3 implements View.OnClickListener {
    final AttentionListAdapter adapter;
    private final CustomDialog dialog;
    private final UCFollow follow;

    UnfollowConfirmListener3(AttentionListAdapter adapter, CustomDialog dialog, UCFollow follow) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.follow = follow;
    }

    @Override
    public void onClick(View v) {
        // 关闭对话框
        dialog.dismiss();

        HashMap paraMap = new HashMap();
        paraMap.put("CorpId", follow.getUCID());
        // AppUIid is the int hash of the current time in milliseconds, taken as a string.
        paraMap.put("AppUIid", String.valueOf(System.currentTimeMillis()).hashCode());

        // 从界面上移除关注信息
        adapter.items.remove(follow);
        // The removal finds the follow by equals and happens before the request, so the row is
        // gone whatever the service later returns.
        adapter.notifyDataSetChanged();// 通知适配器更新数据

        // 通过Service取消关注
        BeldeLinService.getData(new Task(1002133, paraMap), new UnfollowResultCallback(this));

    }
}
