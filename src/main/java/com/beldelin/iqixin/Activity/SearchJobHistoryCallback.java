/*
 * Loads the job-search history reply into SearchJobActivity's recentHistory list from the reply's
 * JobSearchKeywdList key. It then rebuilds suggestions from every stored entry's keyword and
 * refreshes suggestAdapter. A missing or non-positive CurNum changes nothing.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.History;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.HashMap;

class SearchJobHistoryCallback implements BeldeLinService.GetDataCallback {
    final SearchJobActivity activity;
    /**
     * When true, recentHistory is replaced instead of appended to.
     */
    private final boolean isReset;

    SearchJobHistoryCallback(SearchJobActivity searchJobActivity, boolean isReset) {
        this.activity = searchJobActivity;
        this.isReset = isReset;
    }

    @Override
    public void onDataLoaded(int taskType, String json, int dataref) {
        if (taskType >= 0 && !StringUtils.isBlank(json)) {

            try {

                HashMap<String, Object> recordMap = JSON.parseObject(json,
                        new SearchJobHistoryTypeRef(this));

                Logger.info("logName", "recordMap" + recordMap.get("CurNum"));

                // For example, CurNum "5" goes on to the else branch, while CurNum "0" or a
                // missing key stays here.
                if ((recordMap.get("CurNum") == null)
                        || (Integer.valueOf(recordMap.get("CurNum")
                        .toString()) <= 0)) {
                    Logger.info("logName", "(historyList == null)"
                            + (activity.recentHistory == null));
                    if ((activity.recentHistory != null)
                            && (activity.recentHistory != null)) {
                        int size = activity.recentHistory.size();
                    }
                } else {
                    // Clearing waits for a positive count, so an empty reply does not wipe the
                    // stored history.
                    if (isReset) {
                        activity.recentHistory
                                .removeAll(activity.recentHistory);
                    }
                    Logger.info("logName", "historyList");
                    activity.recentHistory.addAll(JSON.parseArray(
                            recordMap.get("JobSearchKeywdList").toString(),
                            History.class));
                    Logger.info(
                            "logName",
                            "historyList.size()   "
                                    + JSON.parseArray(recordMap.get(
                                    "JobSearchKeywdList").toString()));
                    // Suggestions are rebuilt from the whole of recentHistory, so each suggestion
                    // index matches the history entry at the same index.
                    activity.suggestions.clear();
                    for (int i = 0; i < activity.recentHistory.size(); i++) {
                        activity.suggestions.add(activity.recentHistory.get(i)
                                .getKeyWord());
                    }
                    activity.suggestAdapter.notifyDataSetChanged();
                }

            } catch (Exception e) {
                // A bad reply is only printed. recentHistory may already be empty if the reset ran
                // before parsing failed, and suggestAdapter is not notified.
                e.printStackTrace();
            }

        }
    }
}
