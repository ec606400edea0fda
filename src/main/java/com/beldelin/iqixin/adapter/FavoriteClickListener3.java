/*
 * Sends a favourite request for the item at position, with its CID as the only parameter and task
 * code 1002127. The reply goes to FavoriteCallback3, and the more-actions popup is closed right
 * after the request is handed over.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;

import java.util.HashMap;

// 响应收藏
class FavoriteClickListener3 implements View.OnClickListener
{
	final InfoFlowAdapter3 owner;
	private final int position;
	
	FavoriteClickListener3(InfoFlowAdapter3 adapter, int position)
	{
		owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("Cid", owner.infoItems.get(this.position).getCID());
		Task task = new Task(1002127, params);
		BeldeLinService.getData(task, new FavoriteCallback3(this));
		
		owner.moreActionPopup.dismiss();
	}
}
