/*
 * Receives the date dialog's result for BasicInfoActivity's birth date, shows it in the form and
 * stores it on userInfo before closing the dialog.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.widget.DateSelectCallback;
import com.beldelin.iqixin.widget.DatePickDialog;

class BirthDatePickerListener implements DateSelectCallback {
    private final DatePickDialog dialog;
    final BasicInfoActivity activity;

    BirthDatePickerListener(BasicInfoActivity activity, DatePickDialog datePickDialog) {
        this.activity = activity;
        dialog = datePickDialog;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(String selectedDate) {
        activity.birthDayView.setText(selectedDate);
        // Long.valueOf needs an all-digit string. Anything else throws, and the dialog then stays
        // open because the dismiss below is not reached.
        activity.userInfo.setBirthDate(Long.valueOf(selectedDate));
        dialog.dismiss();
    }
}
