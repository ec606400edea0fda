/*
 * Opens ExposeActivity for the tapped row, passing its CID, its UCID and an MType of 1 as intent
 * extras, then closes the item popup. The activity is started from adapter.context.
 */
package com.beldelin.iqixin.adapter;

import android.content.Intent;
import android.view.View;

import com.beldelin.iqixin.Activity.ExposeActivity;

/** 曝丑 */
class ExposeClickListener2 implements View.OnClickListener {

	final InfoFlowAdapter2 adapter;

	private final int position;

	ExposeClickListener2(InfoFlowAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("Cid", adapter.items.get(position).getCID());
		intent.putExtra("UCid", adapter.items.get(position).getUCID());
		intent.putExtra("MType", 1);
		intent.setClass(adapter.context, ExposeActivity.class);
		adapter.context.startActivity(intent);
		adapter.itemPopup.dismiss();
	}
}
