/*
 * Positive button of the unfollow confirmation dialog. It closes the dialog and sends the unfollow
 * request for the captured item; CancelAttentionCallback then updates the item's state.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UCFollow;
import com.beldelin.iqixin.service.BeldeLinService;

import java.util.HashMap;
import java.util.Map;

class CancelAttentionListener implements View.OnClickListener {
	final AttentionAdapter adapter;
	private final CustomDialog dialog;
	private final UCFollow item;
	
	CancelAttentionListener(AttentionAdapter adapter, CustomDialog dialog, UCFollow item) {
		this.adapter = adapter;
		this.dialog = dialog;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Map<String, Object> params2 = new HashMap<String, Object>();
		// Only the UCID and a time-based AppUIid are sent. Unlike the follow request, no
		// serialised item is included.
		params2.put("CorpId", item.getUCID());
		params2.put("AppUIid", String.valueOf(System.currentTimeMillis()).hashCode());
		Task followTask2 = new Task(1002133, params2);
		BeldeLinService.getData(followTask2, new CancelAttentionCallback(this, item));
	}

}
