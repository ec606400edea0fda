/*
 * Negative button of the delete dialog from CompanyAudioAdapter2.confirmDelete; it only closes the
 * dialog, leaving the list untouched.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

class DeleteCancelListener implements View.OnClickListener {

	final CompanyAudioAdapter2 owner;
	private final CustomDialog dialog;

	DeleteCancelListener(CompanyAudioAdapter2 companyAudioAdapter,
			CustomDialog dialog) {
		owner = companyAudioAdapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
