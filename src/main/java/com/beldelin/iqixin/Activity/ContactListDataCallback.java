/*
 * Applies a page of contacts from the service to SelectContactActivity. Parsed UCFollow entries
 * replace or extend activity.contacts and the adapter is refreshed. The list's refresh and load
 * states are then ended, and a page 0 reply also hides the title bar's loading indicator.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.UCFollow;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

class ContactListDataCallback implements BeldeLinService.GetDataCallback {
    final SelectContactActivity activity;
    private final boolean isReset;
    private final int pageIndex;

    ContactListDataCallback(SelectContactActivity activity, boolean isReset, int pageIndex) {
        this.activity = activity;
        this.isReset = isReset;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onDataLoaded(int status, String json, int data) {
        if (status >= 0 && !StringUtils.isBlank(json)) {
            try {
                Map<String, Object> follows = com.alibaba.fastjson.JSON.parseObject(json,
                        new ContactListTypeRef(this));

                // Only a CurNum above zero touches the list. A missing or non-positive count
                // leaves contacts and the adapter as they were, and no message is shown.
                if (follows.get("CurNum") != null
                        && Integer.valueOf(follows.get("CurNum")
                        .toString()) > 0) {
                    // The reset clear comes after the count check, so an empty reply to a reset
                    // keeps the previous contacts.
                    if (isReset) {
                        activity.contacts
                                .removeAll(activity.contacts);
                    }

                    activity.contacts.addAll(JSON.parseArray(
                            follows.get("UCFollowList").toString(),
                            UCFollow.class));

                    activity.contactAdapter.notifyDataSetChanged();
                }

            } catch (Exception e2) {
                Logger.debug("BELDELIN", e2.toString());
                // The adapter is notified after a failure because the reset may already have
                // emptied contacts before parseArray threw.
                activity.contactAdapter.notifyDataSetChanged();
            }
        } else {
            // 获取数据失败
            Logger.info("BELDELIN",
                    "MyAttentionActivity TASK_JNI_GET_USER_MYATTENTION 获取数据失败");
        }

        // Only page 0 replies hide the title bar's loading indicator; later pages leave it
        // unchanged.
        if (pageIndex == 0) {
            activity.titleBar.setLoadingVisibility(View.GONE);
        }

        activity.contactListView.onRefreshComplete();
        activity.contactListView.onLoadComplete();
    }
}
