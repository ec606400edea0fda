package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;

class ProjectSaveCallback implements BeldeLinService.GetDataCallback {
    final ProjectExperienceActivity activity;

    ProjectSaveCallback(ProjectExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int code, String value, int cfmtype) {
        // This toast shows only when the save did not report a negative code.
        if (code < 0) {
            return;
        }
        Toast.makeText(activity.getApplicationContext(), "项目经验保存成功", 2000).show();
    }
}
