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
        // The toast and the refresh run for every result. Code and value are not checked.
        Toast.makeText(activity.getApplicationContext(), "删除项目经历成功", 2000).show();
        activity.adapter.notifyDataSetChanged();
    }
}
