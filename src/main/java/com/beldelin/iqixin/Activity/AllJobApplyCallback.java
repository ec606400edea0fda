/*
 * Handles the reply to a job application from AllJobActivity. On success it parses the body,
 * clears the adapter's selection, unchecks every job in the activity's list, redraws it and shows
 * a success toast. A negative code or an empty body only shows a failure toast.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

class AllJobApplyCallback implements BeldeLinService.GetDataCallback {

    final AllJobActivity activity;

    AllJobApplyCallback(AllJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int code, String data, int extra) {
        if (code >= 0 && !StringUtils.isEmpty(data)) {
            Map<String, Object> jsonMap = JSON.parseObject(data, new AllJobApplyTypeRef(this));
            // The adapter's selection is cleared before the per-item flags are reset, and the
            // single redraw afterwards shows both changes.
            activity.jobAdapter.clearSelection();
            for (int i = 0; i < activity.jobList.size(); i++) {
                activity.jobList.get(i).setIsChecked(false);
            }
            activity.jobAdapter.notifyDataSetChanged();
            Toast.makeText(activity.getApplicationContext(), "申请职位成功", 2000).show();
        } else {
            Toast.makeText(activity.getApplicationContext(), "申请职位失败", 2000).show();
        }
    }
}
