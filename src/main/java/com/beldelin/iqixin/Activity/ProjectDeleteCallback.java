package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;

class ProjectDeleteCallback implements BeldeLinService.GetDataCallback {
    final ProjectExperienceListActivity activity;

    ProjectDeleteCallback(ProjectExperienceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int code, String value, int cfmtype) {
        // The success toast shows only when the delete did not report a negative code. The
        // refresh runs for every result.
        if (code >= 0) {
            Toast.makeText(activity.getApplicationContext(), "删除项目经历成功", 2000).show();
        }
        activity.adapter.notifyDataSetChanged();
    }
}
