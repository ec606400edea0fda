/*
 * After a head picture save reply for EditResumeActivity succeeds, stores the new picture's file
 * id in the user preferences under CurrentUserHeadpictureFid and shows a toast. A failed reply
 * leaves the stored id unchanged.
 */
package com.beldelin.iqixin.Activity;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.StringUtils;

class HeadPictureSaveCallback implements BeldeLinService.GetDataCallback {
	private final String headPictureFid;
	final EditResumeActivity activity;
	
	HeadPictureSaveCallback(EditResumeActivity activity, String headPictureFid) {
		this.activity = activity;
		this.headPictureFid = headPictureFid;
	}


	@Override
	public void onDataLoaded(int result, String json, int seq) {

		if(result>=0&&!StringUtils.isEmpty(json)){

			SharedPreferences.Editor editor = AppUtils.getUserPrefs(activity).edit();
			editor.putString("CurrentUserHeadpictureFid",
					headPictureFid);
			// commit writes synchronously, so the new id is saved before the toast appears.
			editor.commit();

			Toast.makeText(activity.getApplicationContext(), "头像保存成功", 2000).show();

		}
	}

}
