/*
 * Closes a photo confirm dialog when its cancel button is pressed. Both the collect and delete
 * dialogs use it, and it sends nothing and leaves the list unchanged.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

/***
 * 关闭删除图片的提问框
 *
 */
class PhotoCancelListener implements View.OnClickListener {

	final CompanyPhotoAdapter adapter;
	private final CustomDialog dialog;

	PhotoCancelListener(CompanyPhotoAdapter companyPhotoAdapter, CustomDialog dialog2) {
		adapter = companyPhotoAdapter;
		dialog = dialog2 ;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
