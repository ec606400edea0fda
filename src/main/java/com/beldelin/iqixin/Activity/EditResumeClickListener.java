/*
 * One tap dismisses the dialog and then starts EditResumeActivity from the job screen that built
 * this listener.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

/**
 * "去完善简历" in JobInfoActivity1's dialog: closes it and opens the resume editor.
 */
class EditResumeClickListener implements View.OnClickListener {
	private final CustomDialog dialog;
	final JobInfoActivity1 activity;

	EditResumeClickListener(JobInfoActivity1 activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The dialog is closed before the editor starts, so it is not left showing when the user
		// comes back.
		dialog.dismiss();
		activity.startActivity(new Intent(activity, EditResumeActivity.class));
	}
}
