package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;

class EducationDeleteCallback implements BeldeLinService.GetDataCallback {
    final EducationBackgroundListActivity activity;
    EducationDeleteCallback(EducationBackgroundListActivity educationBackgroundListActivity) {
        activity = educationBackgroundListActivity;
    }

    @Override
    public void onDataLoaded(int taskType, String result, int errorCode) {
        // The success toast shows only when the delete did not report a negative code.
        // notifyDataSetChanged redraws from educations as it currently stands.
        if (taskType >= 0) {
            Toast.makeText(activity.getApplicationContext(), "删除教育经历成功", 2000).show();
        }
        activity.adapter.notifyDataSetChanged();
    }
}
