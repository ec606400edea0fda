/*
 * Confirm-button listener of the unfollow dialog: it closes the dialog and sends the unfollow
 * request for the stored company, and UnfollowCallback3 applies the result.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.bean.CorpInfo;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;

import java.util.HashMap;

class UnfollowConfirmListener4 implements View.OnClickListener {

    final CompanySearchResultAdapter adapter;
	
	private final CustomDialog dialog;
	private final CorpInfo corp;

	UnfollowConfirmListener4(CompanySearchResultAdapter adapter, CustomDialog dialog, CorpInfo corp) {
	    this.adapter = adapter;
		this.dialog = dialog;
		this.corp = corp;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("CorpId", corp.getCorpid());
		// AppUIid is the hash of the current millisecond time as a string, an int that changes
		// with the click time.
		params.put("AppUIid", String.valueOf(System.currentTimeMillis())
				.hashCode());

		BeldeLinService.getData(new Task(1002133,
				params), new UnfollowCallback3(this, corp));
	}
}
