/*
 * Applies a page of the fans list returned by the server to MyFansActivity. A positive CurNum
 * replaces (on refresh) or extends fans from UCFansList. A zero or missing count empties the list
 * only on refresh. Each path then sets the empty-state image from whether fans holds rows, and the
 * list view's refresh and load states are always ended.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.UCFollow;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

class MyFansLoadCallback implements GetDataCallback
{
    final MyFansActivity activity;
    /**
     * When true, the current fans are dropped before the new page is added, and an empty reply
     * clears them.
     */
    private final boolean refresh;
    /**
     * Only the values 0 and 1 change the loading indicator handling at the end.
     */
    private final int pageType;

    MyFansLoadCallback(final MyFansActivity activity, final boolean refresh, final int pageType)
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
                final MyFansTypeRef type = new MyFansTypeRef();
                final Map<String, Object> jsonMap = JSON.parseObject(data, type);
                // CurNum is read through its string form. A value such as "abc" throws and is
                // handled by the catch, leaving fans unchanged.
                if ((jsonMap.get("CurNum") != null) && (Integer.valueOf(jsonMap.get("CurNum").toString()).intValue() > 0))
                {
                    this.activity.noFansImage.setVisibility(View.GONE);
                    if (this.refresh)
                    {
                        this.activity.fans.removeAll(this.activity.fans);
                    }
                    // UCFansList is re-read as a JSON array of UCFollow. A missing key throws at
                    // toString and lands in the catch.
                    this.activity.fans.addAll(JSON.parseArray(jsonMap.get("UCFansList").toString(), UCFollow.class));
                    this.activity.adapter.notifyDataSetChanged();
                }
                else
                {
                    // With zero rows, only a refresh clears and notifies; a load-more keeps the
                    // rows already shown.
                    if (this.refresh)
                    {
                        this.activity.fans.clear();
                        this.activity.adapter.notifyDataSetChanged();
                    }
                    if (this.activity.fans.size() > 0)
                    {
                        this.activity.noFansImage.setVisibility(View.GONE);
                    }
                    else
                    {
                        this.activity.noFansImage.setVisibility(View.VISIBLE);
                    }
                }
            }
            catch (final Exception e)
            {
                // A parse error keeps the current rows; the adapter and the empty image are
                // refreshed from them.
                Logger.debug("BELDELIN", e.toString());
                this.activity.adapter.notifyDataSetChanged();
                if (this.activity.fans.size() > 0)
                {
                    this.activity.noFansImage.setVisibility(View.GONE);
                }
                else
                {
                    this.activity.noFansImage.setVisibility(View.VISIBLE);
                }
            }
        }
        else
        {
            // A negative error code or an empty body changes no data, and the empty image follows
            // the rows already held.
            if (this.activity.fans.size() > 0)
            {
                this.activity.noFansImage.setVisibility(View.GONE);
            }
            else
            {
                this.activity.noFansImage.setVisibility(View.VISIBLE);
            }
            Logger.info("BELDELIN", "MyAttentionActivity TASK_JNI_GET_USER_MYATTENTION 获取数据失败");
        }
        // pageType 0 and 1 hide the title bar spinner, and pageType 1 also finishes the list's load
        // state.
        if ((this.pageType == 0) || (this.pageType == 1))
        {
            this.activity.titleBar.setLoadingVisibility(View.GONE);
        }
        // Both completions run on every path, so a pull-to-refresh or a load-more in progress is
        // ended.
        this.activity.listView.onRefreshComplete();
        this.activity.listView.onLoadComplete();
        if (this.pageType == 1)
        {
            this.activity.listView.onLoadComplete();
        }
    }
}
