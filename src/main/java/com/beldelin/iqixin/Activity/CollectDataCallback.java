/*
 * Applies one page of collected items, delivered as JSON, to the activity's list. A page with a
 * positive CurNum is appended, after a clear when this is a refresh. An empty page clears the list
 * on refresh and toggles the empty image, and a failed result only toggles that image. In every
 * case the pull list is told that both refresh and load-more have finished.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.InfoItem;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.Logger;

import java.util.List;
import java.util.Map;

    class CollectDataCallback implements GetDataCallback {
        final CollectActivity activity;
        private final int emptyToastResId;
        private final int pageIndex;
        private final boolean refresh;

        CollectDataCallback(CollectActivity activity, boolean refresh, int pageIndex, int emptyToastResId) {
            this.activity = activity;
            this.refresh = refresh;
            this.pageIndex = pageIndex;
            this.emptyToastResId = emptyToastResId;
        }

        public void onDataLoaded(int result, String json,
                                 int seq) {
            // A negative result or null JSON skips parsing and goes straight to the else branch at
            // the end.
            if ((result >= 0) && (json != null)) {
                try {
                    Map<String, Object> resultMap = JSON.parseObject(json,
                            new CollectMapTypeReference(this));

                    // CurNum must be present and above zero; a missing key or a value of 0 is
                    // treated as an empty page.
                    if ((resultMap.get("CurNum") != null)
                            && (Integer.valueOf(resultMap.get("CurNum").toString()) > 0)) {
                        activity.emptyImage.setVisibility(View.GONE);
                        if (this.refresh) {
                            // A non-empty refresh page replaces the old rows here; an empty one
                            // clears them below.
                            activity.items.removeAll(activity.items);
                        }
                        // InfoList is turned back into a string and parsed again as a list of
                        // InfoItem objects.
                        List<InfoItem> cur = JSON.parseArray(resultMap.get("InfoList")
                                .toString(), InfoItem.class);
                        activity.items.addAll(cur);
                        activity.adapter.notifyDataSetChanged();
                    } else {
                        if (this.refresh) {
                            activity.items.removeAll(activity.items);
                            activity.adapter.notifyDataSetChanged();
                        }
                        if (activity.items.size() > 0) {
                            activity.emptyImage.setVisibility(View.GONE);
                        } else {
                            activity.emptyImage.setVisibility(View.VISIBLE);
                        }

                        // The toast shows only for the first page, pageIndex 0, when no items
                        // remain. An empty later page just keeps the rows already shown.
                        if (((activity.items == null) || ((activity.items != null) && (activity.items
                                .size() == 0)))
                                && (this.pageIndex == 0)) {
                            Toast.makeText(activity,
                                    this.emptyToastResId, 2000)
                                    .show();
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is only logged, and the completion calls below still run.
                    Logger.info("BELDELIN", e.toString());
                }
            } else {
                if (activity.items.size() > 0) {
                    activity.emptyImage.setVisibility(View.GONE);
                } else {
                    activity.emptyImage.setVisibility(View.VISIBLE);
                }
            }
            // Both completion calls run after every outcome, so neither the refresh state nor the
            // load-more state is left active.
            activity.listView.onRefreshComplete();
            activity.listView.onLoadComplete();
        }
    }
