/*
 * Negative-button handler for the delete-comment dialog built by CompanyCommentAdapter; it only
 * dismisses the dialog and leaves the comment and the list unchanged.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

class CancelDialogListener implements View.OnClickListener {
	private final CustomDialog dialog;
	final CompanyCommentAdapter adapter;
	CancelDialogListener(CompanyCommentAdapter adapter,CustomDialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
			dialog.dismiss();
	}
}
