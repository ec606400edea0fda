/*
 * Closes the dialog passed in at construction when its cancel button is tapped; nothing else
 * changes.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

/** 对话框取消按钮 */
class DismissClickListener2 implements View.OnClickListener {

	final InfoFlowAdapter2 adapter;

	private final CustomDialog dialog;

	DismissClickListener2(InfoFlowAdapter2 adapter, CustomDialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
