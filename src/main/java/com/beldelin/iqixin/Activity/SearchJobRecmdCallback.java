/*
 * Applies a recommended-job reply to SearchActivity. JobPosition entries from JobRecmdList are
 * appended to jobPositions, or replace them on reset, and the adapter is refreshed. The parsed
 * reply is stored in searchActivity.params. On failure or a missing list, the no-recommendation
 * image shows only when jobPositions is empty. Every call then ends the position list's load and
 * refresh states, hides the title bar spinner and calls refreshLoginView.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

class SearchJobRecmdCallback implements BeldeLinService.GetDataCallback {
    final SearchActivity searchActivity;
    /**
     * A page type of 1 makes each reply call onRecommendLoaded on the activity before any parsing.
     */
    private final int pageType;
    private final boolean isReset;

    SearchJobRecmdCallback(SearchActivity activity, int pageType, boolean isReset) {
        this.searchActivity = activity;
        this.pageType = pageType;
        this.isReset = isReset;
    }

    @Override
    public void onDataLoaded(int taskType, String json, int dataref) {
        // This runs ahead of the status check, so the activity is told of the reply even when the
        // request failed.
        if (pageType == 1) {
            searchActivity.onRecommendLoaded();
        }
        // 判断数据请求是否成功
        Logger.info("logName", "(status >= 0)" + (taskType >= 0) + "   " + "(!StringUtils.isBlank(json))"
                + (!StringUtils.isBlank(json)) + json);
        if (taskType >= 0 && !StringUtils.isBlank(json)) {
            try {
                Logger.info("logName", "(JSON.parseObject(json)   " + JSON.parseObject(json));
                searchActivity.params = JSON.parseObject(json, new JobRecmdTypeRef(this));
                Logger.info("logName",
                        "(mMap.get(JobRecmdList) != null)   "
                                + (searchActivity.params.get("JobRecmdList") != null));
                // CurNum is not consulted here; the presence of JobRecmdList alone decides. Even
                // an empty array therefore hides the no-recommendation image.
                if (searchActivity.params.get("JobRecmdList") != null) {
                    searchActivity.noneRecommendImage.setVisibility(View.GONE);
                    // 页面被重置时清空职位列表
                    if (isReset) {
                        searchActivity.jobPositions.removeAll(searchActivity.jobPositions);
                        searchActivity.positionAdapter.clearApply();
                    }

                    searchActivity.jobPositions.addAll(JSON.parseArray(
                            searchActivity.params.get("JobRecmdList").toString(),
                            JobPosition.class));
                    searchActivity.positionAdapter.notifyDataSetChanged();

                    Logger.info("BELDELIN", "JobRecmdList SearchActivity已经进行了更新界面");
                } else {
                    if(searchActivity.jobPositions.size() > 0) {
                        searchActivity.noneRecommendImage.setVisibility(View.GONE);
                    } else {
                        searchActivity.noneRecommendImage.setVisibility(View.VISIBLE);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                // The adapter is notified after an error because the reset may already have
                // emptied jobPositions before parseArray failed.
                searchActivity.positionAdapter.notifyDataSetChanged();
                if(searchActivity.jobPositions.size() > 0) {
                    searchActivity.noneRecommendImage.setVisibility(View.GONE);
                } else {
                    searchActivity.noneRecommendImage.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if(searchActivity.jobPositions.size() > 0) {
                searchActivity.noneRecommendImage.setVisibility(View.GONE);
            } else {
                searchActivity.noneRecommendImage.setVisibility(View.VISIBLE);
            }
            // 获取数据失败
        }
        // Both list states end on every path so the pull and load indicators stop together.
        searchActivity.positionList.onLoadComplete();
        searchActivity.positionList.onRefreshComplete();

        searchActivity.titleBar.setLoadingVisibility(View.GONE);
        searchActivity.refreshLoginView();
    }
}
