/*
 * Appends the next page of comments parsed from JSON and tells the user when a page comes back
 * empty. Unlike the first load and refresh, it leaves the comment total unchanged.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.Infocmt;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.Logger;

import java.util.List;

    class CommentLoadMoreCallback implements GetDataCallback {
        final CommentActivity activity;

        CommentLoadMoreCallback(CommentActivity activity) {
            this.activity = activity;
        }

        public void onDataLoaded(int result, String json, int exJsonLength) {
            if ((result >= 0) && (json != null)) {
                try {
                    activity.requestParams = JSON.parseObject(json,
                            new CommentLoadMoreTypeReference(this));
                    // Appending keeps the earlier pages, and the adapter is given the current info
                    // item again before it redraws.
                    if ((activity.requestParams.get("CurNum") != null)
                            && (Integer.valueOf(activity.requestParams.get("CurNum")
                            .toString()).intValue() > 0)) {
                        List<Infocmt> cur = JSON.parseArray(activity.requestParams.get(
                                "InfoCmtList").toString(), Infocmt.class);
                        activity.comments.addAll(cur);
                        activity.adapter.setInfoItem(activity.infoItem);
                        activity.adapter.notifyDataSetChanged();
                    } else {
                        // A missing CurNum, or a value of 0 or less, counts as no more data.
                        Toast.makeText(activity,
                                R.string.common_nomore_data, 2000)
                                .show();
                    }
                } catch (Exception e) {
                    // A failed result or a parse error shows no toast and only falls through to
                    // the calls below.
                    Logger.info("BELDELIN", e.toString());
                }
            }
            // onLoadComplete runs on every outcome.
            activity.listView.onLoadComplete();
            activity.progressBar.setVisibility(View.GONE);
        }
    }
