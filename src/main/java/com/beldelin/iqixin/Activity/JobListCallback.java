/*
 * Applies one page of job search results to AllJobActivity. A parsed reply that holds
 * JobSearchList appends its JobPosition items to jobList, first clearing the list and the adapter
 * selection on refresh, and TotalNum sets totalNum and the title count. Without that list the
 * title reports zero and the empty image follows what jobList still holds. Every outcome then
 * closes the list view's refresh and load-more states and hides the title bar's loading indicator.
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
import java.util.Map;

/**
 * @noinspection rawtypes
 */
class JobListCallback implements BeldeLinService.GetDataCallback {
    final AllJobActivity activity;
    /**
     * When refresh is set, earlier results and the adapter's selection are dropped before the new
     * items are added.
     */
    private final boolean refresh;
    /**
     * Only page 0 may show the emptyMessageResId toast, so later pages that come back empty keep
     * earlier items without a message.
     */
    private final int pageIndex;
    private final int emptyMessageResId;

    JobListCallback(AllJobActivity activity, boolean refresh, int pageIndex, int emptyMessageResId) {
        this.activity = activity;
        this.refresh = refresh;
        this.pageIndex = pageIndex;
        this.emptyMessageResId = emptyMessageResId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDataLoaded(int resultCode, String jsonString, int flag) {
        if (resultCode >= 0 && !StringUtils.isEmpty(jsonString)) {
            try {
                new HashMap();
                Map jsonMap = JSON.parseObject(jsonString, new AllJobTypeRef(this));
                // A present JobSearchList means results. Its JSON text is parsed into JobPosition
                // items as it is sent, spaces inside values included.
                if (jsonMap.get("JobSearchList") != null) {
                    this.activity.emptyImageView.setVisibility(View.GONE);
                    // Clearing comes before the append, so a refresh replaces earlier results
                    // instead of adding to them.
                    if (this.refresh) {
                        this.activity.jobList.removeAll(this.activity.jobList);
                        this.activity.jobAdapter.clearSelection();
                    }

                    //解析List的json
                    this.activity.jobList.addAll(JSON.parseArray(jsonMap.get("JobSearchList").toString(), JobPosition.class));
                    Logger.info("logName", "jsonMap.get()" + jsonMap.get("JobSearchList").toString());
                    // TotalNum must come with JobSearchList. The items are appended before it is
                    // read, so if it is missing, the exception skips the title and
                    // notifyDataSetChanged. For TotalNum 37, the title shows 37.
                    this.activity.totalNum = Integer.valueOf(jsonMap.get("TotalNum").toString());
                    this.activity.titleBar.setCenterBottomText("找到" + this.activity.totalNum + "个结果");
                    this.activity.jobAdapter.notifyDataSetChanged();
                } else {
                    this.activity.titleBar.setCenterBottomText("找到 0 个结果");
                    // jobList may still hold earlier pages, so the empty image appears only when
                    // it has no items at all.
                    if (this.activity.jobList.size() > 0) {
                        this.activity.emptyImageView.setVisibility(View.GONE);
                    } else {
                        this.activity.emptyImageView.setVisibility(View.VISIBLE);
                    }

                    if ((this.activity.jobList == null || this.activity.jobList != null && this.activity.jobList.size() == 0) && pageIndex == 0) {
                        Toast.makeText(this.activity, this.emptyMessageResId, 2000).show();
                    }
                }
            } catch (Exception e) {
                Logger.debug("BELDELIN", e.toString());
                e.printStackTrace();
            }
        } else {
            Logger.info("BELDELIN", "ApplyJobRecordActivity  TASK_JNI_GET_USER_APPLYJOBLIST  获取数据失败");
            if (this.activity.jobList.size() > 0) {
                this.activity.emptyImageView.setVisibility(View.GONE);
            } else {
                this.activity.emptyImageView.setVisibility(View.VISIBLE);
            }
        }
        // These lines run after every branch, including a caught exception, so the refresh and
        // load-more indicators are closed; 8 is the value of View.GONE.
        this.activity.jobListView.onRefreshComplete();
        this.activity.jobListView.onLoadComplete();
        this.activity.titleBar.setLoadingVisibility(8);
    }
}
