package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;

class WorkExperienceDeleteCallback implements BeldeLinService.GetDataCallback {

    final WorkExperienceListActivity activity;

    WorkExperienceDeleteCallback(WorkExperienceListActivity activity) {
        this.activity = activity;
    }

    /**
     * Reports success unless the delete reported a negative code, and refreshes the list whatever
     * arrives. The adapter redraws from the activity's current list.
     */
    @Override
    public void onDataLoaded(int code, String data, int error) {
        if (code >= 0) {
            Toast.makeText(activity.getApplicationContext(), "删除工作经历成功", 2000).show();
        }
        activity.adapter.notifyDataSetChanged();

    }
}
