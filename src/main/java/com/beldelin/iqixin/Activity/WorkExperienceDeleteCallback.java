package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;

class WorkExperienceDeleteCallback implements BeldeLinService.GetDataCallback {

    final WorkExperienceListActivity activity;

    WorkExperienceDeleteCallback(WorkExperienceListActivity activity) {
        this.activity = activity;
    }

    /**
     * Reports success and refreshes the list whatever code and data arrive. The adapter redraws
     * from the activity's current list.
     */
    @Override
    public void onDataLoaded(int code, String data, int error) {
        Toast.makeText(activity.getApplicationContext(), "删除工作经历成功", 2000).show();
        activity.adapter.notifyDataSetChanged();

    }
}
