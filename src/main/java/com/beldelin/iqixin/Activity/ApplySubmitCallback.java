/*
 * Handles the server reply to a job-application submit from SearchActivity: a negative code or
 * empty body toasts that applying failed, and success toasts, clears the adapter's applied set and
 * unticks the listed positions.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

class ApplySubmitCallback implements GetDataCallback {
    final SearchActivity activity;

    ApplySubmitCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int code, String data, int totalCount) {
        // Now view the result.
        if (code < 0 || StringUtils.isEmpty(data)) {
            Toast.makeText(activity.getApplicationContext(), "申请职位失败", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity.getApplicationContext(), "申请职位成功", Toast.LENGTH_SHORT).show();
            activity.positionAdapter.clearApply();
            // Unchecks each JobPosition so no box stays ticked after a successful submit; the cast
            // expects the list to hold JobPosition items.
            for (int i = 0; i < activity.jobPositions.size(); i++) {
                ((JobPosition) activity.jobPositions.get(i)).setIsChecked(false);
            }
            // One redraw after both the adapter clear and the unticking, so rows show the reset
            // state.
            activity.positionAdapter.notifyDataSetChanged();
        }
    }
}
