/*
 * Receives the date picker's result for WorkExperienceActivity. Confirm copies the chosen string
 * into startTimeView and into the begin date of activity.workExperience, while cancel changes
 * nothing; both dismiss the dialog.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.widget.DatePickDialog;
import com.beldelin.iqixin.widget.DateSelectCallback;

class WorkExperienceDateCallback implements DateSelectCallback {
  final WorkExperienceActivity activity;
  private final DatePickDialog dialog;

  WorkExperienceDateCallback(WorkExperienceActivity activity, DatePickDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onCancel() {
    this.dialog.dismiss();
  }

  @Override
  public void onConfirm(String dateValue) {
    this.activity.startTimeView.setText(dateValue);
    this.activity.workExperience.setBeginDate(dateValue);
    this.dialog.dismiss();
  }
}
