/*
 * Applies a page of the followed-entries list returned by the server. A positive CurNum replaces
 * (on refresh) or extends attentions from UCFollowList. A zero or missing count empties the list
 * only on refresh. Every path sets the empty-state image from whether attentions holds rows and
 * ends the list view's refresh and load states, and pageType decides whether the title bar spinner
 * is hidden.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.UCFollow;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

class MyAttentionLoadCallback implements GetDataCallback
{
    final MyAttentionActivity activity;
    /**
     * When true, rows already held are dropped before the new page is added, and an empty reply
     * empties the list.
     */
    private final boolean refresh;
    /**
     * Only the values 0 and 1 change behaviour below.
     */
    private final int pageType;

    MyAttentionLoadCallback(final MyAttentionActivity activity, final boolean refresh, final int pageType)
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
                final MyAttentionTypeRef type = new MyAttentionTypeRef();
                final Map<String, Object> jsonMap = JSON.parseObject(data, type);
                // CurNum comes back as an untyped map value, so it is converted through its string
                // form. A non-numeric value throws NumberFormatException, which the catch handles.
                if ((jsonMap.get("CurNum") != null) && (Integer.valueOf(jsonMap.get("CurNum").toString()).intValue() > 0))
                {
                    this.activity.noAttentionImage.setVisibility(View.GONE);
                    if (this.refresh)
                    {
                        this.activity.attentions.removeAll(this.activity.attentions);
                    }
                    // UCFollowList is turned back into a JSON string and parsed into UCFollow
                    // beans. If the key is missing, get returns null, toString throws, and the
                    // catch takes over.
                    this.activity.attentions.addAll(JSON.parseArray(jsonMap.get("UCFollowList").toString(), UCFollow.class));
                    this.activity.attentionAdapter.notifyDataSetChanged();
                }
                else
                {
                    // With no rows returned, a refresh empties the list and notifies the adapter.
                    // A load-more keeps what is already shown, so 20 rows stay 20.
                    if (this.refresh)
                    {
                        this.activity.attentions.clear();
                        this.activity.attentionAdapter.notifyDataSetChanged();
                    }
                    if (this.activity.attentions.size() > 0)
                    {
                        this.activity.noAttentionImage.setVisibility(View.GONE);
                    }
                    else
                    {
                        this.activity.noAttentionImage.setVisibility(View.VISIBLE);
                    }
                }
            }
            catch (final Exception e)
            {
                // Any parse failure keeps the current rows and only refreshes the adapter and the
                // empty-state image.
                Logger.debug("BELDELIN", e.toString());
                this.activity.attentionAdapter.notifyDataSetChanged();
                if (this.activity.attentions.size() > 0)
                {
                    this.activity.noAttentionImage.setVisibility(View.GONE);
                }
                else
                {
                    this.activity.noAttentionImage.setVisibility(View.VISIBLE);
                }
            }
        }
        else
        {
            // A negative error code or an empty body leaves attentions untouched, and the empty
            // image reflects the rows already held.
            if (this.activity.attentions.size() > 0)
            {
                this.activity.noAttentionImage.setVisibility(View.GONE);
            }
            else
            {
                this.activity.noAttentionImage.setVisibility(View.VISIBLE);
            }
            Logger.info("BELDELIN", "MyAttentionActivity TASK_JNI_GET_USER_MYATTENTION 获取数据失败");
        }
        // pageType 0 and 1 hide the title bar spinner, and pageType 1 also finishes the list's load
        // state.
        if ((this.pageType == 0) || (this.pageType == 1))
        {
            this.activity.titleBar.setLoadingVisibility(View.GONE);
        }
        // Both completion calls run for every pageType, so whichever of pull-to-refresh or
        // load-more started the request is finished.
        this.activity.attentionListView.onRefreshComplete();
        this.activity.attentionListView.onLoadComplete();
        if (this.pageType == 1)
        {
            this.activity.attentionListView.onLoadComplete();
        }
    }
}
