/*
 * Date-picker callback for GetJobIdentify. Confirming writes the chosen string into timeEdit, and
 * both confirm and cancel dismiss the dialog passed in.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.widget.DatePickDialog;
import com.beldelin.iqixin.widget.DateSelectCallback;

class JobIdentifyDialogCallback implements DateSelectCallback {
	final GetJobIdentify activity;
	private final DatePickDialog dialog;

	JobIdentifyDialogCallback(GetJobIdentify activity, DatePickDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onCancel() {
		dialog.dismiss();
	}

	@Override
	public void onConfirm(String dateString) {
		activity.timeEdit.setText(dateString);
		dialog.dismiss();
	}
}
