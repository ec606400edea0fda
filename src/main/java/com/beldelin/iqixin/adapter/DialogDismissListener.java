/*
 * Closes the given dialog when the attached view is clicked.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

class DialogDismissListener implements View.OnClickListener {

	final InfoFlowAdapter adapter;
	private final CustomDialog dialog;

	DialogDismissListener(InfoFlowAdapter adapter, CustomDialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
