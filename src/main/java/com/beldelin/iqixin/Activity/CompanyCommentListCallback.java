/*
 * Handles a comment list reply for CompanyCommentActivity. When CurNum is positive, it parses
 * UCCmtList into UserComment items, replaces or appends to comments depending on clearExisting,
 * and hides the empty view. In the other cases (no items, a parse error or a failed request), the
 * empty view is shown only when comments holds nothing. After each reply the list view's refresh
 * and load states end.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.UserComment;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

class CompanyCommentListCallback implements GetDataCallback {

    final CompanyCommentActivity activity;
    /**
     * True for a refresh: comments is emptied before the new page's items are added.
     */
    private final boolean clearExisting;
    private final int pageIndex;

    CompanyCommentListCallback(CompanyCommentActivity activity, boolean clearExisting, int pageIndex) {
        this.activity = activity;
        this.clearExisting = clearExisting;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onDataLoaded(int result, String data, int ID) {
        if (result >= 0 && !StringUtils.isBlank(data)) {
            try {
                Map<String, Object> datamap = JSON.parseObject(data, new CompanyCommentListTypeRef(this));
                // CurNum is read through its text form, so numeric and string JSON values both
                // parse; a missing or zero count falls to the else branch.
                if (datamap.get("CurNum") != null &&
                        Integer.valueOf(datamap.get("CurNum").toString()).intValue() > 0) {
                    activity.emptyView.setVisibility(View.GONE);
                    if (clearExisting) {
                        // Passing the list to its own removeAll empties it.
                        activity.comments.removeAll(activity.comments);
                    }
                    activity.comments.addAll(JSON.parseArray(datamap.get("UCCmtList").toString(), UserComment.class));
                    activity.adapter.notifyDataSetChanged();
                } else {
                    // An empty page leaves earlier comments on screen, so visibility follows the
                    // list's size, not the reply.
                    if (activity.comments.size() > 0) {
                        activity.emptyView.setVisibility(View.GONE);
                    } else {
                        activity.emptyView.setVisibility(View.VISIBLE);
                    }
                    if (!(activity.comments == null || activity.comments == null || activity.comments.size() != 0)) {
                    }
                }
            } catch (Exception e) {
                Logger.debug("APP_LOG", e.toString());
                // After a parse error the adapter is still notified and the empty view follows
                // what the list already holds.
                activity.adapter.notifyDataSetChanged();
                if (activity.comments.size() > 0) {
                    activity.emptyView.setVisibility(View.GONE);
                } else {
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A failed request keeps the current comments; the empty view shows only if there are
            // none.
            if (activity.comments.size() > 0) {
                activity.emptyView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.VISIBLE);
            }
            Logger.info("APP_LOG", "CompanuCommentActivty TASK_JNI_GET_UC_CMTLIST 获取数据失败");
        }
        // Runs for every outcome, so the pull-to-refresh list leaves its loading state.
        activity.listView.onRefreshComplete();
        activity.listView.onLoadComplete();
    }
}
