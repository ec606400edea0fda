/*
 * Opens ExposeActivity for the clicked row, passing its Cid, its UCid and an MType of 1, then
 * closes the shield popup.
 */
package com.beldelin.iqixin.adapter;

import android.content.Intent;
import android.view.View;

import com.beldelin.iqixin.Activity.ExposeActivity;

class ExposeClickListener implements View.OnClickListener {

	final InfoFlowAdapter adapter;
	private final int position;

	ExposeClickListener(InfoFlowAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent toAddOrUpdate = new Intent();
		// position is fixed when the listener is built, so it must still match the intended row in
		// items at click time.
		toAddOrUpdate.putExtra("Cid", adapter.items.get(position).getCID()); // 传递信件编号
		toAddOrUpdate.putExtra("UCid", adapter.items.get(position).getUCID()); // 传递用户编号
		toAddOrUpdate.putExtra("MType", 1); // 传入信息类型
		toAddOrUpdate.setClass(adapter.context, ExposeActivity.class);
		adapter.context.startActivity(toAddOrUpdate);
		adapter.shieldPopup.dismiss();
	}

}
