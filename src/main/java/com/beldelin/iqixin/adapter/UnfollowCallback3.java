/*
 * Handles the unfollow request's reply: on success it marks the company unfollowed and redraws the
 * list, otherwise it only shows a failure toast.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.bean.CorpInfo;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class UnfollowCallback3 implements BeldeLinService.GetDataCallback {

    final UnfollowConfirmListener4 listener;
    private final CorpInfo corp;
    
    UnfollowCallback3(UnfollowConfirmListener4 listener, CorpInfo corp) {
        this.listener = listener;
		this.corp = corp;
	}

	@Override
	public void onDataLoaded(int errorCode, String obj, int extra) {
		// A negative code or an empty reply counts as failure and leaves the follow state at 1.
		if (errorCode < 0 || StringUtils.isEmpty(obj)) {
			Toast.makeText(listener.adapter.context, "取消关注失败", 2000).show();
			return;
		}
		// 取消关注成功
		corp.setFollowState(0);
		// Redrawing rebinds the row, so its button shows 关注 again.
		listener.adapter.notifyDataSetChanged();
		Toast.makeText(listener.adapter.context, "取消关注成功", 2000).show();
	}

}
