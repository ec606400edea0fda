/*
 * Processes one page of job search results for AllJobActivity1, reading and writing the activity's
 * shared jobList, adapter, empty-state image, title bar and refreshable list view. A good reply
 * puts the page into jobList, stores TotalNum and shows the count in the title. A failed reply,
 * one without JobSearchList, or a parse error only adjusts the empty image, plus a toast when the
 * first page comes back empty. Whichever path runs, the list view's refresh and load indicators
 * are ended at the bottom.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

class AllJobActivity1SearchCallback implements BeldeLinService.GetDataCallback {

    final AllJobActivity1 activity;
    /**
     * Page this request asked for; only page 0 may show the empty-result toast.
     */
    private final int pageIndex;
    /**
     * When true the current rows are cleared before the new page is added, so the reply replaces
     * the list instead of extending it.
     */
    private final boolean append;
    /**
     * String resource id passed straight to Toast when the first page has no results.
     */
    private final int emptyMessageId;

    AllJobActivity1SearchCallback(
            AllJobActivity1 activity,
            boolean append,
            int pageIndex,
            int emptyMessageId
    ) {
        this.activity = activity;
        this.append = append;
        this.pageIndex = pageIndex;
        this.emptyMessageId = emptyMessageId;
    }

    @Override
    public void onDataLoaded(int code, String data, int error) {
        if (code < 0 || StringUtils.isEmpty(data)) {
            Logger.info("BELDELIN", "ApplyJobRecordActivity  TASK_JNI_GET_USER_APPLYJOBLIST  获取数据失败");
            // The empty image is shown only if nothing is already loaded, so a failed later page
            // leaves the earlier rows visible.
            if (activity.jobList.size() > 0) {
                activity.emptyImageView.setVisibility(View.GONE);
            } else {
                activity.emptyImageView.setVisibility(View.VISIBLE);
            }
        } else {
            try {
                HashMap<String, Object> jsonMap = new HashMap<>();
                jsonMap = JSON.parseObject(data, new AllJobSearchTypeRef(this));
                if (jsonMap.get("JobSearchList") != null) {
                    List<JobPosition> jobList = null;
                    activity.emptyImageView.setVisibility(View.GONE);
                    if (append) {
                        activity.jobList.removeAll(activity.jobList);
                    }
                    // The array text is parsed as received, keeping spaces inside values.
                    jobList = JSON.parseArray(jsonMap.get("JobSearchList").toString(), JobPosition.class);
                    activity.jobList.addAll(jobList);
                    Logger.info("logName", "jsonMap.get()" + jsonMap.get("JobSearchList").toString());
                    // TotalNum is the overall match count, not the page size. If it is absent,
                    // toString on null throws and the catch below runs after the page has already
                    // been added to jobList.
                    activity.totalNum = Integer.valueOf(jsonMap.get("TotalNum").toString());
                    activity.titleBar.setCenterText("找到" + activity.totalNum + "个结果");
                    activity.jobAdapter.notifyDataSetChanged();
                } else {
                    // The title reads 0 whenever JobSearchList is missing, even if rows from
                    // earlier pages are still on screen.
                    activity.titleBar.setCenterText("找到 0 个结果");
                    if (activity.jobList.size() > 0) {
                        activity.emptyImageView.setVisibility(View.GONE);
                    } else {
                        activity.emptyImageView.setVisibility(View.VISIBLE);
                    }
                    if (activity.jobList == null
                            || (activity.jobList != null && activity.jobList.size() == 0)) { //搜索结果为空
                        // With pageIndex 0 and no rows the toast appears; an empty page 2 stays
                        // silent.
                        if (pageIndex == 0) { //只有为第一页，并且为空的时候，才显示
                            Toast.makeText(activity, emptyMessageId, 2000).show();
                        }
                    }
                }
            } catch (Exception e) {
                Logger.debug("BELDELIN", e.toString());
                e.printStackTrace();
                // Redraws so that any rows added before the exception still appear, then sets the
                // empty image from the list size.
                activity.jobAdapter.notifyDataSetChanged();
                if (activity.jobList.size() > 0) {
                    activity.emptyImageView.setVisibility(View.GONE);
                } else {
                    activity.emptyImageView.setVisibility(View.VISIBLE);
                }
            }
        }
        // Both branches, including the catch, fall through to here, so the pull-to-refresh and
        // load-more indicators stop whichever path was taken.
        activity.jobListView.onRefreshComplete();
        activity.jobListView.onLoadComplete();
        activity.titleBar.setRightVisibility(View.GONE);
    }
}
