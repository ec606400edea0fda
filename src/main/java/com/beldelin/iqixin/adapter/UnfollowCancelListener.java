/*
 * Closes the unfollow confirm dialog when cancel is pressed. No request is sent, so the company's
 * follow state stays as it was.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

/***
 * 关闭取消关注的提问框
 *
 */
class UnfollowCancelListener implements View.OnClickListener {

	final CompanyAdapter adapter;
	private final CustomDialog dialog;
	
	UnfollowCancelListener(CompanyAdapter companyAdapter, CustomDialog dialog) {
		adapter = companyAdapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
