/*
 * Closes a CustomDialog used with CompanyAudioAdapter when its button is pressed; no request is
 * sent.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

class DialogCancelListener implements View.OnClickListener {

	final CompanyAudioAdapter owner;
	private final CustomDialog dialog;

	DialogCancelListener(CompanyAudioAdapter companyAudioAdapter,
			CustomDialog dialog) {
		owner = companyAudioAdapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
