package com.beldelin.iqixin.Activity;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

/**
 * Closes JobInfoActivity1's "complete your resume" dialog and does nothing else.
 */
class DialogDismissListener implements View.OnClickListener {
	private final CustomDialog dialog;
	final JobInfoActivity1 activity;

	DialogDismissListener(JobInfoActivity1 activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
