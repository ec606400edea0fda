/*
 * On a successful follow reply, marks the adapter's shared corpInfo as followed and adds one to
 * its fan count, e.g. 10 fans become 11. There is no notifyDataSetChanged call, so the rows show
 * the change only when they are next redrawn.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

class FollowResultCallback implements GetDataCallback
{
	final FollowClickListener owner;

	FollowResultCallback(FollowClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onDataLoaded(int errCode, String errMsg, int respLen)
	{
		if (errCode >= 0 && !StringUtils.isEmpty(errMsg))
		{
			this.owner.owner.corpInfo.setFollowState(1);
			this.owner.owner.corpInfo.setFansNum(this.owner.owner.corpInfo.getFansNum() + 1);
			Toast.makeText(this.owner.owner.context, "关注成功", 2000).show();
		}
		else
			Toast.makeText(this.owner.owner.context, "关注失败", 2000).show();
	}
}
