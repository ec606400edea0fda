/*
 * Shows a success toast over ContactModeActivity when a save reply has a non-negative result and a
 * non-empty body; any other reply is ignored.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class ContactSaveCallback implements BeldeLinService.GetDataCallback {
	final ContactModeActivity activity;
	
	ContactSaveCallback(ContactModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDataLoaded(int result, String json, int seq) {
		if(result>=0&&!StringUtils.isEmpty(json)){
			
			Toast.makeText(activity, "联系方式保存成功", 2000).show();
			
		}
	}
}
