/*
 * Handles the server reply to a map job search for AMapActivity. A reply whose ID differs from the
 * activity's uniqueTaskId is dropped. Otherwise the JSON is parsed into a map read for TotalNum
 * and JobMapList. With a list, it replaces the shown positions, updates the title, page label and
 * paging buttons, places markers and fills allPositions; without one, it moves the request's start
 * index back and hides the pager. For every reply it handles, it then refreshes both adapters and
 * hides the progress dialog and title-bar spinner.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

class AMapJobListCallback implements GetDataCallback {

    final AMapActivity activity;
    /**
     * When true, a start index at or past TotalNum ends paging: the dialog is dismissed, a toast
     * is shown and the next-group button is disabled.
     */
    private final boolean clearExisting;
    /**
     * Chooses, for a reply without JobMapList, whether the start index goes back to 0 or steps
     * back by one page of getGetNum items.
     */
    private final boolean resetStartIndex;

    AMapJobListCallback(AMapActivity activity, boolean clearExisting, boolean resetStartIndex) {
        this.activity = activity;
        this.clearExisting = clearExisting;
        this.resetStartIndex = resetStartIndex;
    }

    @Override
    public void onDataLoaded(int result, String data, int ID) {
        Logger.info("logName", "(status >= 0)" + (result >= 0) + "   " + "(!StringUtils.isBlank(json)" + (!StringUtils.isBlank(data)) + data);
        // Responses of an older request are ignored
        if (activity.uniqueTaskId != ID) {
            Logger.info("logName", "appid:" + activity.uniqueTaskId + "   uniqueID：" + ID);
            return;
        }
        String content;
        if (result >= 0 && !StringUtils.isBlank(data)) {
            try {
                // Parses into a string-keyed map of plain values; nested lists stay as JSON and
                // are parsed again below from their toString text.
                Map<String, Object> datamap = JSON.parseObject(data, new LoadMapTypeRef(this));
                Logger.info("logName", "JobMapListJobMapList");
                int cur = Integer.valueOf(datamap.get("TotalNum").toString()).intValue();
                // Example: start index 120 with TotalNum 100 means the request asked past the last
                // item, so paging stops here even if a list came back.
                if (clearExisting &&
                        datamap.get("TotalNum") != null &&
                        activity.jobRequest.getStartIndex() >= Integer.valueOf(datamap.get("TotalNum").toString()).intValue()) {
                    activity.progressDialog.dismiss();
                    Toast.makeText(activity.getApplicationContext(), "当前范围没有更多数据了,请换一个范围试试", Toast.LENGTH_SHORT).show();
                    activity.disableNextGroupButton();
                }
                if (datamap.get("JobMapList") != null) {
                    // Passing the list to its own removeAll empties it, so it holds only this
                    // reply's positions.
                    activity.displayedPositions.removeAll(activity.displayedPositions);
                    activity.displayedPositions.addAll(JSON.parseArray(datamap.get("JobMapList").toString(), JobPosition.class));
                    content = new StringBuilder(String.valueOf(cur)).append("个").append("“").append(activity.jobRequest.getKeyWord()).append("”").append("职位").toString();
                    activity.titleBar.setCenterText(content);
                    activity.pageCount = 0;
                    // 40 positions per page
                    if (cur % 40 == 0) {
                        // Example: cur 80 gives 80 / 40 = 2 pages, while cur 85 leaves a remainder
                        // and gives 85 / 40 + 1 = 3 pages.
                        activity.pageCount = cur / 40;
                    } else {
                        activity.pageCount = (cur / 40) + 1;
                    }
                    // With one page or less there is nothing to page to, so both paging buttons go
                    // off; with more they are turned on and then narrowed below.
                    if (cur <= 40) {
                        activity.disableInABatchButton();
                        activity.disableNextGroupButton();
                    } else {
                        activity.enableInABatchButton();
                        activity.enableNextGroupButton();
                    }
                    // A start index of 0 means this is the first page, so the previous-batch
                    // button stays off.
                    if (activity.jobRequest.getStartIndex() <= 0) {
                        activity.disableInABatchButton();
                    }
                    // The start index cancels out, so this is true when the page returned fewer
                    // than getGetNum items, which marks it as the last page.
                    if (activity.jobRequest.getStartIndex() + activity.displayedPositions.size() - activity.jobRequest.getStartIndex() < activity.jobRequest.getGetNum()) {
                        activity.disableNextGroupButton();
                    }
                    // Page label: start index 80 gives 80 / 40 + 1 = 3, shown as "3/pageCount".
                    content = new StringBuilder(String.valueOf((activity.jobRequest.getStartIndex() / 40) + 1)).append("/").append(activity.pageCount).toString();
                    activity.companyCountText.setText(content);
                    activity.showPositionMarkers(activity.displayedPositions);
                    // A fresh search drops earlier positions; while isPaging is set, each page is
                    // appended to allPositions.
                    if (!activity.isPaging) {
                        activity.allPositions.clear();
                    }
                    activity.allPositions.addAll(activity.displayedPositions);
                    activity.companyAdapter.refresh();
                } else {
                    if (!activity.isPaging) {
                        content = "0 个“" + activity.jobRequest.getKeyWord() + "”职位";
                        activity.titleBar.setCenterText(content);
                        activity.companyCountText.setText("当前范围没有数据");
                    }
                    // Example for the other branch: start index 80 with getGetNum 40 goes back to
                    // 40, undoing the step that found no data.
                    if (resetStartIndex) {
                        activity.jobRequest.setStartIndex(0);
                    } else {
                        activity.jobRequest.setStartIndex(activity.jobRequest.getStartIndex() - activity.jobRequest.getGetNum());
                    }
                    activity.positionPager.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Runs after success, failure and parse errors alike, so the adapters are refreshed and
        // the loading UI cleared for every reply that passed the ID check.
        activity.companyAdapter.refresh();
        activity.positionAdapter.refresh();
        // The progress dialog may be null here, unlike in the TotalNum branch above.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.titleBar.setLoadingVisibility(View.GONE);
    }
}
