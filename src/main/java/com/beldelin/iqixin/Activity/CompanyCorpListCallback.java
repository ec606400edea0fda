/*
 * Handles a company search reply for CompanyActivity. When CurNum is positive, it parses
 * UserSearchCorp into CorpInfo items, adding them to companies and emptying the list first when
 * clearExisting is set. A zero or missing count on an empty first page shows the emptyMessageId
 * toast, but only when clearExisting is false. Each reply ends the company list's refresh and
 * load-more states.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.CorpInfo;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

class CompanyCorpListCallback implements GetDataCallback {

    final CompanyActivity activity;
    /**
     * When true, companies is emptied before new items are added, and the empty toast is not
     * shown.
     */
    private final boolean clearExisting;
    private final int emptyMessageId;
    private final int pageIndex;

    CompanyCorpListCallback(CompanyActivity activity, boolean clearExisting, int pageIndex, int emptyMessageId) {
        this.activity = activity;
        this.clearExisting = clearExisting;
        this.pageIndex = pageIndex;
        this.emptyMessageId = emptyMessageId;
    }

    @Override
    public void onDataLoaded(int result, String data, int ID) {
        if (result >= 0 && !StringUtils.isBlank(data)) {
            try {
                Map<String, Object> datamap = JSON.parseObject(data, new CompanyCorpListTypeRef(this));
                // CurNum is parsed from its text form; a missing or zero count skips the list
                // update.
                if (datamap.get("CurNum") != null &&
                        Integer.valueOf(datamap.get("CurNum").toString()).intValue() > 0) {
                    if (clearExisting) {
                        // Passing the list to its own removeAll empties it.
                        activity.companies.removeAll(activity.companies);
                    }
                    activity.companies.addAll(JSON.parseArray(datamap.get("UserSearchCorp").toString(), CorpInfo.class));
                    activity.companyAdapter.notifyDataSetChanged();
                } else if ((activity.companies == null || activity.companies != null && activity.companies.size() == 0) && pageIndex == 0 && !clearExisting) {
                    Toast.makeText(activity, emptyMessageId, 2000).show();
                }
            } catch (Exception e) {
                // A parse error still notifies the adapter so the list redraws with its current
                // items.
                Logger.debug("APP_LOG", e.toString());
                activity.companyAdapter.notifyDataSetChanged();
            }
        } else {
            Logger.info("APP_LOG", "ApplyJobRecordActivity  TASK_JNI_GET_USER_APPLYJOBLIST  获取数据失败");
        }
        // Reached for every outcome, so the company list's loading indicators stop.
        activity.companyList.onRefreshComplete();
        activity.companyList.onLoadComplete();
    }
}
