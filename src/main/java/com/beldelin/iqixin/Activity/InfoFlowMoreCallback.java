package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.InfoItem;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;

import java.util.List;
import java.util.Map;

/**
 * Handles a further info-flow page. A positive CurNum makes it parse InfoList, replace or extend
 * the activity's items, and redraw. When there is no data, it may show the emptyTipResId toast.
 * Unlike the first-load callback, it never changes the empty image, and both loading indicators
 * are stopped at the end in every case.
 */
class InfoFlowMoreCallback implements BeldeLinService.GetDataCallback {
    final InfoFlowActivity activity;
    private final boolean refresh;
    private final int emptyTipResId;

    InfoFlowMoreCallback(InfoFlowActivity infoFlowActivity, boolean isRefresh, int tipResId) {
        activity = infoFlowActivity;
        refresh = isRefresh;
        emptyTipResId = tipResId;
    }

    @Override
    public void onDataLoaded(int taskType, String result, int errorCode) {
        if (taskType >= 0 && result != null) {

            try {
                Map<String, Object> params = JSON.parseObject(result, new InfoFlowMoreMapTypeRef(this));

                // A missing CurNum or a value of 0 or less means there are no new items.
                boolean b = params.get("CurNum") != null
                        && Integer.valueOf(params
                        .get("CurNum").toString()) > 0;
                if (b) {

                    //应当使用fastjson来解析数据
                    List<InfoItem> newItems = JSON.parseArray(params.get("InfoList").toString(), InfoItem.class);

                    // With refresh set, the list is cleared first, so 10 items plus a 5-item page
                    // give 5; without it they give 15.
                    if (refresh && newItems != null)
                        activity.infoItems.removeAll(activity.infoItems);

                    if (newItems != null)
                        activity.infoItems.addAll(newItems);

                    //刷新
                    activity.infoAdapter.notifyDataSetChanged();
                } else {

                    // The toast appears only when the list is empty and LocalFlag equals 0.
                    if ((activity.infoItems == null || (activity.infoItems != null && activity.infoItems.size() == 0)) && params.get("LocalFlag") != null && Integer.valueOf(params.get("LocalFlag").toString()) == 0) {
                        Toast.makeText(activity, emptyTipResId, 2000).show();
                    }
                }

            } catch (Exception ex) {
                Logger.info("BELDELIN", ex.toString());
            }
        }

        // Runs even after failed requests or caught exceptions, so the list view does not stay in
        // a loading state.
        activity.infoListView.onRefreshComplete();
        activity.infoListView.onLoadComplete();
    }
}
