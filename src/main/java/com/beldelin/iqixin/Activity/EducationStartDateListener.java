package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.widget.DatePickDialog;
import com.beldelin.iqixin.widget.DateSelectCallback;

/**
 * Receives the start-date picker's result. Confirm writes the chosen text into the start-date view
 * and into education's begin date, then closes the picker; cancel only closes it.
 */
class EducationStartDateListener implements DateSelectCallback {
    final EducationBackgroundActivity activity;
    private final DatePickDialog dialog;
    EducationStartDateListener(EducationBackgroundActivity educationBackgroundActivity, DatePickDialog myDialog) {
        activity=educationBackgroundActivity;
        dialog = myDialog;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(String dateDesc) {
        activity.startTimeView.setText(dateDesc);
        // Throws if activity.education is null when the date is confirmed.
        activity.education.setBeginDate(dateDesc);
        dialog.dismiss();
    }
}
