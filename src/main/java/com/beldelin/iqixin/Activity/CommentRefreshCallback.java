/*
 * Reloads comments from the first page, parsed from JSON. It updates the comment total and
 * replaces the list, but only when the new page holds comments, so an empty page keeps the old
 * comments on screen.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.Infocmt;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.Logger;

import java.util.List;

    class CommentRefreshCallback implements GetDataCallback {
        final CommentActivity activity;

        CommentRefreshCallback(CommentActivity activity) {
            this.activity = activity;
        }

        public void onDataLoaded(int result, String json, int exJsonLength) {
            if ((result >= 0) && (json != null)) {
                try {
                    activity.requestParams = JSON.parseObject(json,
                            new CommentRefreshTypeReference(this));
                    // TotalNum is applied first, even when the page turns out to be empty.
                    if (activity.requestParams.get("TotalNum") != null) {
                        activity.infoItem.setCmtNum(Long.valueOf(
                                activity.requestParams.get("TotalNum").toString())
                                .longValue());
                    }
                    if ((activity.requestParams.get("CurNum") != null)
                            && (Integer.valueOf(activity.requestParams.get("CurNum")
                            .toString()).intValue() > 0)) {
                        // The old comments are removed before the new page is parsed, so a parse
                        // error after this line leaves the list empty.
                        activity.comments.removeAll(activity.comments);
                        List<Infocmt> cur = JSON.parseArray(activity.requestParams.get(
                                "InfoCmtList").toString(), Infocmt.class);
                        activity.comments.addAll(cur);
                        activity.adapter.setInfoItem(activity.infoItem);
                        activity.adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Logger.info("BELDELIN", e.toString());
                    // Redrawing in the catch makes the list match whatever state the comments were
                    // left in, such as emptied by the clear above.
                    activity.adapter.notifyDataSetChanged();
                }
            }
            // onRefreshComplete and hiding the bar run on every outcome, so the list leaves its
            // refreshing state.
            activity.listView.onRefreshComplete();
            activity.progressBar.setVisibility(View.GONE);
        }
    }
