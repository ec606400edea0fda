/*
 * Dismisses the CustomDialog passed in when the view is clicked. It holds a reference to the
 * company record activity but takes no other action.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

class DialogDismissClickListener implements View.OnClickListener {
	private final CustomDialog dialog;
	final CompanyRecordActivity activity;

	DialogDismissClickListener(CompanyRecordActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}

}
