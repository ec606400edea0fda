/*
 * Cancel button for the delete dialog; it only closes the dialog.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

// “取消”按钮被点击
class DeleteCancelListener2 implements View.OnClickListener {

	/**
	 * Stored, but the cancel action only uses the dialog.
	 */
	final CompanyVideoAdapter adapter;
	// 当前对话框
	private final CustomDialog dialog;

	DeleteCancelListener2(CompanyVideoAdapter adapter, CustomDialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
