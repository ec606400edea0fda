/*
 * Runs when the unfollow dialog is confirmed: it closes the dialog and sends the unfollow request
 * for the company. UnfollowCallback2 updates the same CorpInfo once the reply arrives.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.bean.CorpInfo;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;

import java.util.HashMap;

/***
 * 取消关注企业
 *
 */
class UnfollowConfirmListener2 implements View.OnClickListener {

	final CompanyAdapter adapter;

	private final CustomDialog dialog;
	private final CorpInfo corp;

	UnfollowConfirmListener2(CompanyAdapter companyAdapter, CustomDialog dialog, CorpInfo corp) {
		this.adapter = companyAdapter;
		this.dialog = dialog;
		this.corp = corp;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		HashMap<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("CorpId", this.corp.getCorpid());
		// 用来唯一标识一次应用的界面UI
		parameters.put("AppUIid", String.valueOf(System.currentTimeMillis()).hashCode());
		// AppUIid is the int hash of the current millisecond time written as text, so it can be
		// negative. Command 1002133 carries it together with CorpId.
		Task task = new Task(1002133, parameters);
		BeldeLinService.getData(task, new UnfollowCallback2(this, this.corp));
	}
}
