/*
 * Shows a save-success toast on the activity when the save request returns a non-negative ret with
 * non-empty data; otherwise it does nothing.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

class JobSaveCallback implements GetDataCallback {

	final ApplyJobIntentActivity activity;
	
	JobSaveCallback(ApplyJobIntentActivity applyJobIntentActivity) {
		activity=applyJobIntentActivity;
	}

	@Override
	public void onDataLoaded(int ret, String data, int method) {
		if(ret >= 0 && !StringUtils.isEmpty(data)){
			Toast.makeText(activity, "求职意向保存成功", 2 * 1000).show();
		};
		
	}

}
