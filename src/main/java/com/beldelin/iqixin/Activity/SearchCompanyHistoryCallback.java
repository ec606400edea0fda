/*
 * Turns the service's search-history reply into SearchCompanyActivity's histories list. It then
 * rebuilds the suggestions keyword list from that list and refreshes the suggestion adapter.
 * Entries are read from the reply's JobSearchKeywdList key. A missing or non-positive CurNum
 * leaves both lists as they were.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.History;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.HashMap;

class SearchCompanyHistoryCallback implements BeldeLinService.GetDataCallback {
    final SearchCompanyActivity companyActivity;
    /**
     * When true, earlier histories are dropped before the new entries are added.
     */
    private final boolean isReset;

    SearchCompanyHistoryCallback(SearchCompanyActivity activity, boolean isReset) {
        companyActivity = activity;
        this.isReset = isReset;
    }

    @Override
    public void onDataLoaded(int taskType, String json, int dataref) {
        if (taskType >= 0 && !StringUtils.isBlank(json)) {

            try {

                HashMap<String, Object> recordMap = JSON.parseObject(json,
                        new SearchCompanyHistoryTypeRef(this));

                Logger.info("logName", "recordMap" + recordMap.get("CurNum"));

                // A null CurNum, or a value such as "0", takes this branch, which changes neither
                // list.
                if ((recordMap.get("CurNum") == null)
                        || (Integer.valueOf(recordMap.get("CurNum")
                        .toString()) <= 0)) {
                    Logger.info("logName", "(historyList == null)"
                            + (companyActivity.histories == null));
                    if ((companyActivity.histories != null)
                            && (companyActivity.histories != null)) {
                        int size = companyActivity.histories.size();
                    }
                } else {
                    // The reset runs only after a positive count, so an empty reply to a reset
                    // keeps the old histories.
                    if (isReset) {
                        companyActivity.histories
                                .removeAll(companyActivity.histories);
                    }
                    Logger.info("logName", "historyList");
                    companyActivity.histories.addAll(JSON.parseArray(
                            recordMap.get("JobSearchKeywdList").toString(),
                            History.class));
                    Logger.info(
                            "logName",
                            "historyList.size()   "
                                    + JSON.parseArray(recordMap.get(
                                    "JobSearchKeywdList").toString()));
                    // Suggestions are rebuilt from all of histories, not only the new page.
                    // Without a reset, for example, 3 kept entries plus 2 new ones give 5
                    // suggestions.
                    companyActivity.suggestions.clear();
                    for (int i = 0; i < companyActivity.histories.size(); i++) {
                        companyActivity.suggestions
                                .add(companyActivity.histories.get(i)
                                        .getKeyWord());
                    }
                    companyActivity.suggestionAdapter.notifyDataSetChanged();
                }

            } catch (Exception e) {
                // Errors are only printed. Histories may already be cleared if the reset ran
                // before parseArray failed, and the adapter is not notified.
                e.printStackTrace();
            }


        }
    }
}
