/*
 * Click handler that closes the dialog passed to its constructor and does nothing else.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

class DismissClickListener3 implements View.OnClickListener
{
	final InfoFlowAdapter3 owner;
	private final CustomDialog dialog;
	
	DismissClickListener3(InfoFlowAdapter3 adapter, CustomDialog dialog)
	{
		owner = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		this.dialog.dismiss();		
	}

}
