/*
 * Negative button of the delete-comment dialog. It only dismisses the dialog and leaves the
 * comment in the list.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

class CancelDeleteListener implements View.OnClickListener {
	final CommentAdapter adapter;
	private final CustomDialog dialog;
	
	CancelDeleteListener(CommentAdapter adapter, CustomDialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
