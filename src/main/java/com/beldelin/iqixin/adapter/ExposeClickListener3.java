/*
 * Opens ExposeActivity for the item at position, passing its CID, UCID and an MType of 1, then
 * closes the adapter's more-actions popup.
 */
package com.beldelin.iqixin.adapter;

import android.content.Intent;
import android.view.View;

import com.beldelin.iqixin.Activity.ExposeActivity;

//响应吐槽
class ExposeClickListener3 implements View.OnClickListener
{
	final InfoFlowAdapter3 owner;
	private final int position;
	
	ExposeClickListener3(InfoFlowAdapter3 adapter, int position)
	{
		owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		Intent exposeIntent = new Intent();				
		// position is read at click time, so if infoItems changed after the listener was made it
		// may point to another item.
		exposeIntent.putExtra("Cid", owner.infoItems.get(this.position).getCID());
		exposeIntent.putExtra("UCid", owner.infoItems.get(this.position).getUCID());
		exposeIntent.putExtra("MType", 1);
		exposeIntent.setClass(owner.context, ExposeActivity.class);
		owner.context.startActivity(exposeIntent);
		
		owner.moreActionPopup.dismiss();
	}
}
