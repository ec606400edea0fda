/*
 * Receives the end-date picker result for WorkExperienceActivity. Cancel only closes the dialog;
 * confirm stores the chosen date and then closes it.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.widget.DateSelectCallback;
import com.beldelin.iqixin.widget.DatePickDialog;

/**
 * 结束日期选择回调.
 */
class WorkExperienceDateCallback2 implements DateSelectCallback {

  final private DatePickDialog dialog;
  final WorkExperienceActivity activity;

  WorkExperienceDateCallback2(WorkExperienceActivity activity, DatePickDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onCancel() {
    dialog.dismiss();
  }

  @Override
  public void onConfirm(String date) {
    // The same string goes to the on-screen label and to the workExperience model, keeping the two
    // in step.
    activity.endTimeView.setText(date);
    activity.workExperience.setEndDate(date);
    dialog.dismiss();
  }
}
