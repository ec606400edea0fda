/*
 * Handles the first load of comments for an info item, parsed from JSON. It stores the parsed map
 * in the activity's shared requestParams, updates the comment total, and appends any comments
 * without clearing the ones already held.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.Infocmt;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.Logger;

import java.util.List;

    class CommentDataCallback implements GetDataCallback {
        final CommentActivity activity;

        CommentDataCallback(CommentActivity activity) {
            this.activity = activity;
        }

        public void onDataLoaded(int result, String json, int exJsonLength) {
            if ((result >= 0) && (json != null)) {
                try {
                    // The parsed map replaces activity.requestParams, which the load-more and
                    // refresh callbacks also overwrite.
                    activity.requestParams = JSON.parseObject(json,
                            new CommentMapTypeReference(this));
                    if (activity.requestParams.get("TotalNum") != null) {
                        // TotalNum sets the item's comment count even when this page holds no
                        // comments.
                        activity.infoItem.setCmtNum(Long.valueOf(
                                activity.requestParams.get("TotalNum").toString())
                                .longValue());
                    }
                    if ((activity.requestParams.get("CurNum") != null)
                            && (Integer.valueOf(activity.requestParams.get("CurNum")
                            .toString()).intValue() > 0)) {
                        List<Infocmt> cur = JSON.parseArray(activity.requestParams.get(
                                "InfoCmtList").toString(), Infocmt.class);
                        activity.comments.addAll(cur);
                        activity.adapter.setInfoItem(activity.infoItem);
                        activity.adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Logger.debug("BELDELIN", e.toString());
                }
            }
            // The progress bar is hidden on every outcome, including a failed result and a parse
            // error.
            activity.progressBar.setVisibility(View.GONE);
        }
    }
