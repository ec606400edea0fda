/*
 * Loads the company record into the activity. The JSON is parsed into CorpInfo and shown through
 * fillCorpInfo, and the follow button is revealed. A company with a CorpURL also gets a share icon
 * whose clicks go to the activity. The scroll reset, spinner hiding and dialog dismissal run
 * whether or not the load succeeded.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.bean.CorpInfo;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class CompanyRecordInfoCallback implements BeldeLinService.GetDataCallback {
	final CompanyRecordActivity activity;

	CompanyRecordInfoCallback(CompanyRecordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDataLoaded(int taskId, String json, int requestCode) {
		if (taskId >= 0 && !StringUtils.isBlank(json)) {
			this.activity.corpInfo = JSON.parseObject(json, CorpInfo.class);
			// nickName keeps its earlier value when FullName is blank.
			if (!StringUtils.isBlank(this.activity.corpInfo.getFullName())) {
				this.activity.nickName = this.activity.corpInfo.getFullName();
			}
			this.activity.fillCorpInfo(this.activity.corpInfo);
			this.activity.attentionButton.setVisibility(View.VISIBLE);
			// 分享
			if (!StringUtils.isBlank(this.activity.corpInfo.getCorpURL())) {
				this.activity.titleBar.setRightImage(R.drawable.search_share_icon1);
				this.activity.titleBar.setRightImageClickListener(activity);
			}
		}
		
		this.activity.scrollView.scrollTo(0, 0);
		this.activity.titleBar.setLoadingVisibility(View.GONE);
		this.activity.progressDialog.dismiss();
	}

}
