/*
 * On a successful unfollow reply, sets the follow state of the adapter's shared corpInfo to 0 and
 * takes one off its fan count, e.g. 11 becomes 10. There is no notifyDataSetChanged call here, and
 * a failed reply only shows a toast.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

//取消关注, 返回数据
class UnfollowCallback4 implements GetDataCallback
{
	final FollowClickListener owner;

	UnfollowCallback4(FollowClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onDataLoaded(int errCode, String errMsg, int respLen)
	{
		if (errCode >= 0 && !StringUtils.isEmpty(errMsg))
		{
			this.owner.owner.corpInfo.setFollowState(0);
			this.owner.owner.corpInfo.setFansNum(this.owner.owner.corpInfo.getFansNum() - 1);

			Toast.makeText(this.owner.owner.context, "取消关注成功", 2000).show();
		}
		else
			Toast.makeText(this.owner.owner.context, "取消关注失败", 2000).show();
	}

}
