/*
 * Applies one answer of the job-map search to MarkerTOGetMapActivity. It parses the total and one
 * page of jobs, updates the title, page counter and previous/next controls, redraws the markers
 * and adds the page to allPositions. It acts only on the answer whose id equals the activity's
 * requestId. When the answer has no job list, it moves the start index back, to 0 or by one page.
 * After any current answer, failed or not, it refreshes the adapter and hides the progress
 * indicators.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

/**
 * One page of the job-map search (task 1003110) for MarkerTOGetMapActivity, as
 * AMapJobListCallback does for AMapActivity. nextPage keeps earlier pages in allPositions; reset
 * marks a search that started at index 0.
 */
class MarkerJobLoadCallback implements GetDataCallback {

    final MarkerTOGetMapActivity activity;
    private final boolean nextPage;
    private final boolean reset;

    MarkerJobLoadCallback(MarkerTOGetMapActivity activity, boolean nextPage, boolean reset) {
        this.activity = activity;
        this.nextPage = nextPage;
        this.reset = reset;
    }

    @Override
    public void onDataLoaded(int result, String data, int id) {
        // Answers of an older request are ignored.
        if (activity.requestId != id) {
            return;
        }
        if (result >= 0 && !StringUtils.isBlank(data)) {
            try {
                Map<String, Object> map = JSON.parseObject(data, new MapTypeReference3(this));
                int total = Integer.valueOf(map.get("TotalNum").toString()).intValue();
                // Example: a next-page request starting at 80 with a total of 80 shows the toast
                // and disables next.
                if (nextPage && activity.jobRequest.getStartIndex() >= total) {
                    Toast.makeText(activity.getApplicationContext(), "当前范围没有更多数据了,请换一个范围试试", Toast.LENGTH_SHORT).show();
                    activity.disableNextGroup();
                }
                String keyWord = activity.jobRequest.getKeyWord();
                String title = StringUtils.isEmpty(keyWord) ? total + "个职位" : total + "个“" + keyWord + "”职位";
                if (map.get("JobMapList") != null) {
                    activity.pagePositions.clear();
                    activity.pagePositions.addAll(JSON.parseArray(map.get("JobMapList").toString(), JobPosition.class));
                    activity.titleBar.setCenterBottomText(title);
                    // Pages of 40 rounded up: a total of 81 gives 3 pages, and 80 gives 2.
                    activity.pageCount = total % 40 == 0 ? total / 40 : total / 40 + 1;
                    // A single page disables both buttons. Otherwise both are enabled first, and
                    // the checks below may disable one again.
                    if (total <= 40) {
                        activity.disablePreviousGroup();
                        activity.disableNextGroup();
                    } else {
                        activity.enablePreviousGroup();
                        activity.enableNextGroup();
                    }
                    if (activity.jobRequest.getStartIndex() <= 0) {
                        activity.disablePreviousGroup();
                    }
                    // A page shorter than the amount asked for is the last one, so next is
                    // disabled.
                    if (activity.pagePositions.size() < activity.jobRequest.getGetNum()) {
                        activity.disableNextGroup();
                    }
                    // Example: start index 80 with a total of 81 shows 3/3.
                    activity.pageCountText.setText((activity.jobRequest.getStartIndex() / 40 + 1) + "/" + activity.pageCount);
                    activity.refreshMarkers(activity.pagePositions);
                    // A new search replaces what was fetched; a further page adds to it.
                    if (!activity.userNavigating) {
                        activity.allPositions.clear();
                    }
                    activity.allPositions.addAll(activity.pagePositions);
                    activity.keyWord = keyWord;
                } else {
                    if (!activity.userNavigating) {
                        activity.titleBar.setCenterBottomText(title);
                        activity.pageCountText.setText("当前范围没有数据");
                    }
                    // A search from the start goes back to 0. A further page undoes its step, so
                    // 40 with getNum 40 returns to 0.
                    if (reset) {
                        activity.jobRequest.setStartIndex(0);
                    } else {
                        activity.jobRequest.setStartIndex(activity.jobRequest.getStartIndex() - activity.jobRequest.getGetNum());
                    }
                    activity.positionPager.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached after every current answer, including failed or unparsable ones, so the loading
        // state always ends.
        activity.positionAdapter.refresh();
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.titleBar.setLoadingVisibility(View.GONE);
    }
}
