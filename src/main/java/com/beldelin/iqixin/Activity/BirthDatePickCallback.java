/*
 * Handles the date-pick dialog for the birth date on the personal-info screen: cancel only closes
 * the dialog, while confirm shows the chosen text, stores it on the user info and then closes.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.widget.DateSelectCallback;
import com.beldelin.iqixin.widget.DatePickDialog;

class BirthDatePickCallback implements DateSelectCallback {
    private final DatePickDialog dialog;
    final PersonalInfoActivity activity;

    BirthDatePickCallback(PersonalInfoActivity activity, DatePickDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(String date) {
        activity.birthDayText.setText(date);
        // Long.valueOf needs the dialog's date string to be all digits, with an optional sign; any
        // other text throws NumberFormatException before the dialog is dismissed.
        activity.userInfo.setBirthDate(Long.valueOf(date));
        dialog.dismiss();
    }
}
