/*
 * Replaces SearchInfoFlowActivity's infoItems with a freshly fetched list and hides the logo
 * placeholder. The logo is shown instead when the request fails or reports no items. The reply map
 * is kept in activity.params, and the title bar's loading indicator is hidden at the end of every
 * call.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import java.util.List;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.InfoItem;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;

/**
 * 刷新消息流回调
 */
class InfoFlowRefreshCallback implements BeldeLinService.GetDataCallback {
    final SearchInfoFlowActivity activity;

    InfoFlowRefreshCallback(SearchInfoFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int status, String json, int dataref) {
        if (status >= 0 && json != null) {
            try {
                activity.params = JSON.parseObject(json,
                        new InfoFlowRefreshTypeRef(this));
                if (activity.params.get("CurNum") != null
                        && Integer.valueOf(activity.params.get("CurNum").toString()) > 0) {
                    List<InfoItem> items = JSON.parseArray(
                            activity.params.get("InfoList").toString(),
                            InfoItem.class);
                    // A null parse result is turned into an exception before the list is cleared,
                    // so the current items and the logo state stay as they were.
                    if (items == null) {
                        throw new IllegalArgumentException("InfoList");
                    }
                    // Items are replaced rather than appended because this path loads the list
                    // from the start.
                    activity.infoItems.removeAll(activity.infoItems);
                    activity.infoItems.addAll(items);
                    activity.infoAdapter.notifyDataSetChanged();
                    activity.logoImage.setVisibility(View.GONE);
                } else {
                    activity.logoImage.setVisibility(View.VISIBLE);
                }
            } catch (Exception e1) {
                Logger.info("BELDELIN", e1.toString());
            }

        } else {
            activity.logoImage.setVisibility(View.VISIBLE);
        }
        activity.titleBar.setLoadingVisibility(View.GONE);
    }
}
