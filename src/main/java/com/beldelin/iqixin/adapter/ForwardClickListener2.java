/*
 * Click handler tied to a dialog: it closes the dialog, then sends task 1002147 with the CID of
 * the item at position and passes the reply to ForwardCallback2.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;

import java.util.HashMap;

class ForwardClickListener2 implements View.OnClickListener
{
	final InfoFlowAdapter3 owner;
	private final CustomDialog dialog;
	private final int position;
	
	ForwardClickListener2(InfoFlowAdapter3 adapter, CustomDialog dialog, int position)
	{
		owner = adapter;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		// Closed before the request is built, so the dialog is gone even if the later steps throw.
		this.dialog.dismiss();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("Cid", owner.infoItems.get(this.position).getCID());
		Task task = new Task(1002147, params);
		BeldeLinService.getData(task, new ForwardCallback2(this));
	}

}
