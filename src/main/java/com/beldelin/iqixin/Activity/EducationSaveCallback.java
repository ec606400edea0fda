package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;

/**
 * Shows the saved toast unless the save reported a negative code (the first argument).
 */
class EducationSaveCallback implements BeldeLinService.GetDataCallback {
    final EducationBackgroundActivity activity;
    EducationSaveCallback(EducationBackgroundActivity educationBackgroundActivity) {
        activity = educationBackgroundActivity;
    }

    @Override
    public void onDataLoaded(int taskType, String result, int errorCode) {
        if (taskType < 0) {
            return;
        }
        Toast.makeText(activity, "教育背景保存成功", 2000).show();
    }
}
