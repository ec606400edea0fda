/*
 * Handles the reply to a follow request sent from CompanyAdapter. On success, meaning cmdId is at
 * least 0 and result is non-empty, it sets follow state 1 on the CorpInfo bound to the clicked row
 * and refreshes the adapter, so the button rebinds as followed. Otherwise it only shows a failure
 * toast.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.bean.CorpInfo;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

/***
 * 关注企业请求的回调
 * 
 *
 */
class FollowCallback2 implements BeldeLinService.GetDataCallback {
	final CompanyAdapter adapter;
	private final CorpInfo corp;
	
	FollowCallback2(CompanyAdapter companyAdapter,  CorpInfo corp) {
		adapter = companyAdapter;
		this.corp = corp;
	}

	@Override
	public void onDataLoaded(int cmdId, String result, int requestid) {
		if (cmdId >= 0 && !StringUtils.isEmpty(result)) {
			corp.setFollowState(1);
			adapter.notifyDataSetChanged();
			Toast.makeText(adapter.context, "关注成功", 2000).show();
		} else {
			Toast.makeText(adapter.context, "关注失败", 2000).show();
		}
	}
	
}
