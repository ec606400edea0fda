/*
 * Confirms an unfollow from a CustomDialog. On click it closes the dialog and sends task 1002133
 * with the company's CorpId, and CompanyRecordCancelFollowCallback handles the reply.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;

import java.util.HashMap;

class CompanyRecordCancelFollowClickListener implements View.OnClickListener {
	private final CustomDialog dialog;
	final CompanyRecordActivity activity;
	
	CompanyRecordCancelFollowClickListener(CompanyRecordActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the request is sent, so it closes whatever the request's
		// outcome.
		this.dialog.dismiss();
		// 取消关注
		HashMap<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("CorpId", this.activity.corpInfo.getCorpid());
		Task task = new Task(
				1002133,
				parameters);
		BeldeLinService.getData(task, new CompanyRecordCancelFollowCallback(this));
	}

}
