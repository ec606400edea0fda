/*
 * Receives one page of the user's job application list and merges it into ApplyJobRecordActivity's
 * jobPositions, adapter and empty-state image. Refresh loads replace the list and other loads
 * append to it. The empty toast appears only for an empty first page. Every path ends by calling
 * both completion methods on listView.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

class ApplyJobListCallback
    implements BeldeLinService.GetDataCallback
{
    private final int startIndex;
    private final boolean refresh;
    /**
     * String resource id passed to Toast.makeText when the first page comes back empty.
     */
    private final int emptyMessage;
    final ApplyJobRecordActivity activity;
    
    ApplyJobListCallback(ApplyJobRecordActivity activity1, boolean flag, int i, int j)
    {
        activity = activity1;
        refresh = flag;
        startIndex = i;
        emptyMessage = j;
    }

    public void onDataLoaded(int i, String s, int j)
    {
        // On failure the list keeps its current items; the empty image shows only when there are
        // none.
        if(i < 0 || StringUtils.isBlank(s))
        {
            if(activity.jobPositions.size() > 0)
                activity.emptyImage.setVisibility(View.GONE);
            else
                activity.emptyImage.setVisibility(View.VISIBLE);
            Logger.info("BELDELIN", "ApplyJobRecordActivity  TASK_JNI_GET_USER_APPLYJOBLIST  \u83B7\u53D6\u6570\u636E\u5931\u8D25");
        } else
        {
            try
            {
                Map jobMap = JSON.parseObject(s, new ApplyJobListTypeReference(this));
                // CurNum must be present and positive before JobApplyList is read; a zero or
                // missing count goes to the empty branch.
                if(jobMap.get("CurNum") != null && Integer.valueOf(jobMap.get("CurNum").toString()).intValue() > 0)
                {
                    activity.emptyImage.setVisibility(View.GONE);
                    // Clearing only on refresh lets later pages append to what is already shown.
                    if(refresh)
                        activity.jobPositions.removeAll(activity.jobPositions);
                    activity.jobPositions.addAll(JSON.parseArray(jobMap.get("JobApplyList").toString(), JobPosition.class));
                    activity.adapter.notifyDataSetChanged();
                } else
                {
                    if(activity.jobPositions.size() > 0)
                        activity.emptyImage.setVisibility(View.GONE);
                    else
                        activity.emptyImage.setVisibility(View.VISIBLE);
                    // The toast fires only for a request starting at index 0 that leaves the list
                    // empty, so running out of later pages stays silent.
                    if((activity.jobPositions == null || activity.jobPositions != null && activity.jobPositions.size() == 0) && startIndex == 0)
                        Toast.makeText(activity, emptyMessage, 2000).show();
                }
            }
            catch(Exception exception)
            {
                Logger.debug("BELDELIN", exception.toString());
                activity.adapter.notifyDataSetChanged();
                if(activity.jobPositions.size() > 0)
                    activity.emptyImage.setVisibility(View.GONE);
                else
                    activity.emptyImage.setVisibility(View.VISIBLE);
            }
        }
        // Both completion calls run on every path, including failures and parse errors.
        activity.listView.onRefreshComplete();
        activity.listView.onLoadComplete();
    }
}
