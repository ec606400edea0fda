package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;

/**
 * Shows the saved toast on every callback without checking taskType, result or errorCode.
 */
class EducationSaveCallback implements BeldeLinService.GetDataCallback {
    final EducationBackgroundActivity activity;
    EducationSaveCallback(EducationBackgroundActivity educationBackgroundActivity) {
        activity = educationBackgroundActivity;
    }

    @Override
    public void onDataLoaded(int taskType, String result, int errorCode) {
        Toast.makeText(activity, "教育背景保存成功", 2000).show();
    }
}
