/*
 * Toggles following of the corp behind the item at position. The adapter's shared corpInfo decides
 * the direction: follow state 1 sends an unfollow task, any other state sends a follow task that
 * carries a JSON copy of corpInfo. UnfollowCallback4 and FollowResultCallback receive the replies
 * and update that same corpInfo. With no corpInfo, nothing is sent and a failure toast shows. The
 * more-actions popup closes on every path.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UCFollow;
import com.beldelin.iqixin.service.BeldeLinService;

import java.util.HashMap;

class FollowClickListener implements View.OnClickListener
{
	final InfoFlowAdapter3 owner;
	private final int position;

	FollowClickListener(InfoFlowAdapter3 adapter, int position)
	{
		owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		if (owner.corpInfo != null && owner.corpInfo.getFollowState() == 1)
		{
			//取消关注
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("CorpId", owner.infoItems.get(this.position).getUCID());
			// AppUIid is the hash of the current time in milliseconds as text, so two clicks in
			// the same millisecond get the same id.
			params.put("AppUIid", String.valueOf(System.currentTimeMillis()).hashCode());
			Task task = new Task(1002133, params);
			BeldeLinService.getData(task, new UnfollowCallback4(this));
		}
		else
		{
			//关注
			if (owner.corpInfo != null)
			{
				UCFollow corpFollowUnit = new UCFollow();
				corpFollowUnit.setUCID(owner.corpInfo.getCorpid());
				corpFollowUnit.setNickName(owner.corpInfo.getNickName());
				corpFollowUnit.setFullName(owner.corpInfo.getFullName());
				corpFollowUnit.setPortraitFID(owner.corpInfo.getPortraitFID());
				corpFollowUnit.setBizClass(owner.corpInfo.getBizClass());
				corpFollowUnit.setBizIndustry(owner.corpInfo.getBizIndustry());
				corpFollowUnit.setFollowMe(owner.corpInfo.getFollowMe());
				corpFollowUnit.setProvID(owner.corpInfo.getProvID());
				corpFollowUnit.setCityID(owner.corpInfo.getCityID());

				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("CorpId", owner.infoItems.get(this.position).getUCID());
				params.put("UCFollow", JSON.toJSONString(corpFollowUnit));
				params.put("AppUIid", String.valueOf(System.currentTimeMillis()).hashCode());

				Task task = new Task(1002132, params);
				BeldeLinService.getData(task, new FollowResultCallback(this));
			}
			else
			{
				Toast.makeText(owner.context, "关注失败", 2000).show();
			}
		}

		owner.moreActionPopup.dismiss();
	}
}
