/*
 * Negative-button listener for the unfollow confirmation dialog; it only dismisses the dialog, so
 * the follow state stays unchanged.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

class DialogDismissListener3 implements View.OnClickListener {

    final CompanySearchResultAdapter adapter;
	
	private final CustomDialog dialog;
	
	DialogDismissListener3(CompanySearchResultAdapter adapter, CustomDialog dialog) {
	    this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
