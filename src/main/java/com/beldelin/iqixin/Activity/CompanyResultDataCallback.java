/*
 * Handles the service's reply to a company search page. It parses the JSON into a map, then
 * appends the parsed CorpInfo entries to the activity's corpInfos, or replaces them on reset, and
 * refreshes the adapter. When the first page returns nothing and the list is empty, a toast is
 * shown instead. Whichever branch runs, the result list is then told that both refresh and load
 * have finished.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.CorpInfo;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

class CompanyResultDataCallback implements BeldeLinService.GetDataCallback {
    final SearchCompanyResultActivity activity;
    /**
     * When true, the reply replaces the results already shown instead of appending to them.
     */
    private final boolean isReset;
    /**
     * Only a page index of 0 can trigger the empty-result toast.
     */
    private final int pageIndex;
    private final int emptyMsgResId;

    CompanyResultDataCallback(SearchCompanyResultActivity activity, boolean isReset, int pageIndex, int emptyMsgResId) {
        this.activity = activity;
        this.isReset = isReset;
        this.pageIndex = pageIndex;
        this.emptyMsgResId = emptyMsgResId;
    }

    @Override
    public void onDataLoaded(int status, String json, int data) {

        if (status >= 0 && !StringUtils.isBlank(json)) {
            try {
                Map<String, Object> cnMap = JSON.parseObject(json,
                        new CompanyResultTypeRef(this));

                // A missing CurNum, or one of zero or less, counts as no results. For example
                // CurNum "0" skips the list update and leaves earlier pages in place.
                if (cnMap.get("CurNum") == null
                        || Integer.valueOf(cnMap.get("CurNum")
                        .toString()) <= 0) {
                    if (activity.corpInfos == null
                            || (activity.corpInfos != null && activity.corpInfos
                            .size() == 0)) {
                        // The toast appears only when page 0 comes back empty and corpInfos is
                        // null or empty, so an empty later page stays silent.
                        if (pageIndex == 0) {
                            Toast.makeText(activity,
                                    emptyMsgResId,
                                    2000).show();
                        }

                    }

                } else {
                    // Clearing happens only after a positive count is seen, so a reset request
                    // that comes back empty keeps the old results on screen.
                    if (isReset) {
                        activity.corpInfos
                                .removeAll(activity.corpInfos);
                    }

                    activity.corpInfos.addAll(JSON.parseArray(
                            cnMap.get("UserSearchCorp").toString(),
                            CorpInfo.class));
                    activity.resultAdapter.notifyDataSetChanged();
                }

            } catch (Exception e) {
                // Parse errors, including a missing UserSearchCorp, are logged, and the adapter is
                // notified in case the reset already cleared the list.
                Logger.debug("BELDELIN", e.toString());
                activity.resultAdapter.notifyDataSetChanged();
            }
        } else {
            Logger.info(
                    "BELDELIN",
                    "SearchCompanyResultActivity  TASK_JNI_GET_CORP_LASTCORPLIST  获取数据失败");

        }
        // Both completion calls run after success, request failure and parse error alike, so the
        // list's indicators stop whichever branch ran.
        activity.resultList.onRefreshComplete();
        activity.resultList.onLoadComplete();
    }
}
