/*
 * Reports the outcome of an email request from the company record screen with a toast, using the
 * application context.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class CompanyRecordEmailCallback implements BeldeLinService.GetDataCallback {
	final CompanyRecordActivity activity;
	
	CompanyRecordEmailCallback(CompanyRecordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDataLoaded(int taskId, String json, int requestCode) {
		// Success needs only a non-negative taskId and a non-blank body; the body's content is not
		// read.
		if (taskId >= 0 && !StringUtils.isBlank(json)) {
			Toast.makeText(
					this.activity.getApplicationContext(),
					"邮件发送成功", 2000).show();
		} else {
			Toast.makeText(
					this.activity.getApplicationContext(),
					"邮件发送失败", 2000).show();
		}

	}

}
