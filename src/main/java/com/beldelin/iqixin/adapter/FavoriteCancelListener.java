/*
 * Cancel button for the save dialog; it only closes the dialog.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

// “取消”按钮被点击
class FavoriteCancelListener implements View.OnClickListener {

	/**
	 * Stored, but the cancel action only uses the dialog.
	 */
	final CompanyVideoAdapter adapter;
	// 当前对话框
	private final CustomDialog dialog;

	FavoriteCancelListener(CompanyVideoAdapter adapter, CustomDialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
