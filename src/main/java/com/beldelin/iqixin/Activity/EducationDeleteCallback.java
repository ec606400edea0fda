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
        // Runs on every callback without checking result. notifyDataSetChanged redraws from
        // educations as it currently stands.
        Toast.makeText(activity.getApplicationContext(), "删除教育经历成功", 2000).show();
        activity.adapter.notifyDataSetChanged();
    }
}
