/*
 * Negative button of the unfollow dialog. It only dismisses the dialog, so the item keeps its
 * followed state.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

class CancelAttentionDialogListener implements View.OnClickListener {
	final AttentionAdapter adapter;
	private final CustomDialog dialog;
	
	CancelAttentionDialogListener(AttentionAdapter adapter, CustomDialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
