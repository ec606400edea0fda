/*
 * Closes the collect confirmation dialog from CompanyAudioAdapter2.confirmCollect without sending
 * any request.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

class CollectCancelListener implements View.OnClickListener {

	final CompanyAudioAdapter2 owner;
	private final CustomDialog dialog;

	CollectCancelListener(CompanyAudioAdapter2 companyAudioAdapter,
			CustomDialog dialog) {
		owner = companyAudioAdapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
