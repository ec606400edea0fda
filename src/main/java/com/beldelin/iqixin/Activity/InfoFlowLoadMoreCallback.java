/*
 * Appends the next page of info-flow items to SearchInfoFlowActivity's infoItems when the reply's
 * CurNum is positive, and otherwise shows a no-more-data toast. The parsed reply map is stored in
 * activity.params, replacing the previous one, and the list's load-more state is ended on every
 * call.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.bean.InfoItem;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;

class InfoFlowLoadMoreCallback implements BeldeLinService.GetDataCallback {
    final SearchInfoFlowActivity activity;

    InfoFlowLoadMoreCallback(SearchInfoFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int status, String json, int data) {
        // A failed request shows nothing and leaves the list untouched; only the load state is
        // ended.
        if (status >= 0 && json != null) {

            try {
                activity.params = JSON.parseObject(json,
                        new InfoFlowLoadMoreTypeRef(this));
                if (activity.params.get("CurNum") != null
                        && Integer.valueOf(activity.params.get("CurNum")
                        .toString()) > 0) {
                    activity.infoItems.addAll(JSON.parseArray(
                            activity.params.get("InfoList").toString(),
                            InfoItem.class));
                    activity.infoAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(activity, R.string.common_nomore_data,
                            2000).show();
                }
            } catch (Exception e1) {
                // Parse errors are only logged, and the list keeps the items it already had.
                Logger.info("BELDELIN", e1.toString());
            }

        }
        activity.resultList.onLoadComplete();
    }
}
