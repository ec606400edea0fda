package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.InfoItem;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;

import java.util.List;
import java.util.Map;

/**
 * Handles an info-flow page response. When CurNum is positive, it parses InfoList into InfoItem
 * objects, replaces or extends the activity's list depending on refresh, and redraws the adapter.
 * Otherwise it syncs the empty image with the current list and may show the emptyTipResId toast.
 * Both list-view loading indicators are stopped at the end.
 */
class InfoFlowLoadCallback implements BeldeLinService.GetDataCallback {
    final InfoFlowActivity activity;
    /**
     * True replaces the existing items with the new page; false appends to them.
     */
    private final boolean refresh;
    private final int emptyTipResId;

    InfoFlowLoadCallback(InfoFlowActivity infoFlowActivity, boolean isRefresh, int tipResId) {
        activity = infoFlowActivity;
        refresh = isRefresh;
        emptyTipResId = tipResId;
    }

    @Override
    public void onDataLoaded(int taskType, String result, int errorCode) {
        if (taskType >= 0 && result != null) {

            try {
                Map<String, Object> params = JSON.parseObject(result, new InfoFlowMapTypeRef(this));
                // A missing or non-positive CurNum counts as no data. A non-numeric value throws
                // and is logged.
                boolean b = params.get("CurNum") != null
                        && Integer.valueOf(params
                        .get("CurNum").toString()) > 0;
                if (b) {

                    // Hidden before parsing, so it stays hidden even if InfoList parsing then
                    // throws.
                    activity.emptyImage.setVisibility(View.GONE);
                    //应当使用fastjson来解析数据
                    List<InfoItem> newItems = JSON.parseArray(params.get("InfoList").toString(), InfoItem.class);

                    // removeAll with the list itself clears it. With 10 items, a refresh with 5
                    // new ones leaves 5, while an append leaves 15.
                    if (refresh && newItems != null)
                        activity.infoItems.removeAll(activity.infoItems);

                    if (newItems != null)
                        activity.infoItems.addAll(newItems);

                    //刷新
                    activity.infoAdapter.notifyDataSetChanged();
                } else {

                    if (activity.infoItems.size() > 0){
                        activity.emptyImage.setVisibility(View.GONE);
                    }
                    else{
                        activity.emptyImage.setVisibility(View.VISIBLE);
                    }
                    // The tip appears only when the list is empty and LocalFlag is present and
                    // equal to 0.
                    if ((activity.infoItems == null || (activity.infoItems != null && activity.infoItems.size() == 0)) && params.get("LocalFlag") != null && Integer.valueOf(params.get("LocalFlag").toString()) == 0) {
                        Toast.makeText(activity, emptyTipResId, 2000).show();
                    }
                }

            } catch (Exception ex) {
                Logger.info("BELDELIN", ex.toString());
            }
        }
        else{
            if (activity.infoItems.size() > 0){
                activity.emptyImage.setVisibility(View.GONE);
            }
            else{
                activity.emptyImage.setVisibility(View.VISIBLE);
            }
        }

        // This sits outside both the try and the if. The indicators therefore stop after success,
        // empty data, a failed request or a caught exception.
        activity.infoListView.onRefreshComplete();
        activity.infoListView.onLoadComplete();
    }
}
