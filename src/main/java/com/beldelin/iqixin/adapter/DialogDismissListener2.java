/*
 * Button handler that closes the given CustomDialog and does nothing else, leaving the
 * CompanyAudioAdapter's list as it is.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

class DialogDismissListener2 implements View.OnClickListener {

	final CompanyAudioAdapter owner;
	private final CustomDialog dialog;

	DialogDismissListener2(CompanyAudioAdapter companyAudioAdapter,
			CustomDialog dialog) {
		owner = companyAudioAdapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
