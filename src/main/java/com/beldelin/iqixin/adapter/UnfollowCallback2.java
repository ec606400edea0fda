/*
 * Handles the reply to an unfollow request, reaching the adapter through the confirm listener that
 * sent it. When cmdId is at least 0 and result is non-empty, it sets the company's follow state to
 * 0 and refreshes the adapter, so the button shows the follow label again. Otherwise it shows a
 * failure toast.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.bean.CorpInfo;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

/***
 * 取消关注回调通知
 *
 */
class UnfollowCallback2 implements BeldeLinService.GetDataCallback {

	final UnfollowConfirmListener2 parent;
	private final CorpInfo corp;
	
	UnfollowCallback2(UnfollowConfirmListener2 unfollowConfirmListener, CorpInfo corp) {
		this.parent = unfollowConfirmListener;
		this.corp = corp;
	}

	@Override
	public void onDataLoaded(int cmdId, String result, int requestid) {
		if (cmdId >= 0 &&!StringUtils.isEmpty(result)) {
			this.corp.setFollowState(0);
			parent.adapter.notifyDataSetChanged();
			Toast.makeText(parent.adapter.context, "取消关注成功", 2000).show();
		} else {
			Toast.makeText(parent.adapter.context, "取消关注失败", 2000).show();
		}
	}

}
