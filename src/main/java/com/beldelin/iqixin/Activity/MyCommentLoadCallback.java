/*
 * Applies a page of the user's comments returned by the server to MyCommentActivity. A positive
 * CurNum replaces (on refresh) or extends comments from UCMyCmtList and notifies the adapter. A
 * zero or missing count leaves the list as it is, even on refresh. The empty-state image follows
 * whether comments holds rows, and the list view's refresh and load states are ended on every
 * path.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.MyComment;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

class MyCommentLoadCallback implements GetDataCallback
{
    final MyCommentActivity activity;
    /**
     * When true, rows already held are discarded before the new page is added.
     */
    private final boolean refresh;
    private final int pageType;

    MyCommentLoadCallback(final MyCommentActivity activity, final boolean refresh, final int pageType)
    {
        this.activity = activity;
        this.refresh = refresh;
        this.pageType = pageType;
    }

    @Override
    public void onDataLoaded(final int err, final String data, final int fromCache)
    {
        if ((err >= 0) && (!StringUtils.isEmpty(data)))
        {
            try
            {
                final MyCommentTypeRef type = new MyCommentTypeRef();
                final Map<String, Object> jsonMap = JSON.parseObject(data, type);
                // CurNum is converted through its string form. For example, "0" takes the else
                // branch and "3" adds the parsed list.
                if ((jsonMap.get("CurNum") != null) && (Integer.valueOf(jsonMap.get("CurNum").toString()).intValue() > 0))
                {
                    this.activity.noCommentImage.setVisibility(View.GONE);
                    if (this.refresh)
                    {
                        this.activity.comments.removeAll(this.activity.comments);
                    }
                    // UCMyCmtList is re-read as a JSON array of MyComment. A missing key throws at
                    // toString and lands in the catch.
                    this.activity.comments.addAll(JSON.parseArray(jsonMap.get("UCMyCmtList").toString(), MyComment.class));
                    this.activity.adapter.notifyDataSetChanged();
                }
                else
                {
                    // A refresh that returns no rows does not clear comments here, so earlier rows
                    // stay visible and the empty image stays hidden.
                    if (this.activity.comments.size() > 0)
                    {
                        this.activity.noCommentImage.setVisibility(View.GONE);
                    }
                    else
                    {
                        this.activity.noCommentImage.setVisibility(View.VISIBLE);
                    }
                    if ((this.activity.comments != null) && (this.activity.comments != null) && (this.activity.comments.size() == 0))
                    {
                    }
                }
            }
            catch (final Exception e)
            {
                // On a parse failure the existing rows are kept, and only the adapter and the
                // empty image are refreshed.
                Logger.debug("BELDELIN", e.toString());
                this.activity.adapter.notifyDataSetChanged();
                if (this.activity.comments.size() > 0)
                {
                    this.activity.noCommentImage.setVisibility(View.GONE);
                }
                else
                {
                    this.activity.noCommentImage.setVisibility(View.VISIBLE);
                }
            }
        }
        else
        {
            // For a negative error code or an empty body, nothing in the data changes; only the
            // empty-state image is updated and a log line is written.
            if (this.activity.comments.size() > 0)
            {
                this.activity.noCommentImage.setVisibility(View.GONE);
            }
            else
            {
                this.activity.noCommentImage.setVisibility(View.VISIBLE);
            }
            Logger.info("BELDELIN", "CompanuCommentActivty TASK_JNI_GET_UC_CMTLIST 获取数据失败");
        }
        // Both completions run after every outcome, ending either a pull-to-refresh or a
        // load-more.
        this.activity.listView.onRefreshComplete();
        this.activity.listView.onLoadComplete();
    }
}
