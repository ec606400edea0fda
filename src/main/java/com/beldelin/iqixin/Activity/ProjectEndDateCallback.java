/*
 * Handles the date-pick dialog for a project's end date: confirm writes the chosen text to the
 * end-time view and to the experience's end date, then closes; cancel only closes.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.widget.DateSelectCallback;
import com.beldelin.iqixin.widget.DatePickDialog;

class ProjectEndDateCallback implements DateSelectCallback {
    private final DatePickDialog dialog;
    final ProjectExperienceActivity activity;

    ProjectEndDateCallback(ProjectExperienceActivity activity, DatePickDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(String date) {
        activity.endTimeText.setText(date);
        // The date is kept as the raw dialog string, the same way ProjectBeginDateCallback keeps
        // the begin date.
        activity.experience.setEnddate(date);
        dialog.dismiss();
    }
}
