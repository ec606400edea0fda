package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;

class WorkExperienceSaveCallback implements BeldeLinService.GetDataCallback {
  final WorkExperienceActivity activity;

  WorkExperienceSaveCallback(WorkExperienceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDataLoaded(int resultCode, String jsonString, int flag) {
    // The success toast is shown only when the save did not report a negative code.
    if (resultCode < 0) {
      return;
    }
    Toast.makeText(this.activity.getApplicationContext(), "工作经验保存成功", 2000).show();
  }
}
