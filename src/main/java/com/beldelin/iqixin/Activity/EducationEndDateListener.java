package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.widget.DatePickDialog;
import com.beldelin.iqixin.widget.DateSelectCallback;

/**
 * Receives the end-date picker's result. Confirm copies the chosen text into both the end-date
 * view and the education being edited; cancel only closes the picker.
 */
class EducationEndDateListener implements DateSelectCallback {
    final EducationBackgroundActivity activity;
    private final DatePickDialog dialog;

    EducationEndDateListener(EducationBackgroundActivity educationBackgroundActivity, DatePickDialog aDialog) {
        activity = educationBackgroundActivity;
        dialog = aDialog;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(String dateDesc) {
        activity.endTimeView.setText(dateDesc);
        // activity.education must already be set here, or this call throws.
        activity.education.setEndDate(dateDesc);
        dialog.dismiss();
    }
}
