/*
 * Handles the service reply to an audio upload. A non-negative return code with a non-empty body
 * is parsed from JSON into a map, and its FileSyncSucc value drives the activity's audio display
 * state; any other reply shows a failure toast.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

class AudioUploadCallback implements GetDataCallback {
	final UploadFileActivity activity;
	
	AudioUploadCallback(
			UploadFileActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDataLoaded(final int ret, final String result,
			final int funId) {
		if (ret >= 0 && !StringUtils.isEmpty(result)) {
			Map<String, Object> map = new HashMap<String, Object>();
			try {
				map = JSON.parseObject(result,
						new AudioUploadTypeReference(this));

				// A FileSyncSucc of 1 shows a success toast and sets state 1, while 0 and 2 are
				// passed through unchanged. A missing key or any other value is only logged, and a
				// non-integer value throws, which the catch below prints.
				if (map.get("FileSyncSucc") != null
						&& Integer.valueOf(map.get("FileSyncSucc").toString()) == 1) {
					Logger.info("AppLog", "\tsetAudioVisibility(1);");
					Toast.makeText(
							this.activity.getApplicationContext(), "上传音频成功", 2000).show();
					
					this.activity.setAudioVisibility2(1);
				}else if(map.get("FileSyncSucc") != null
						&& Integer.valueOf(map.get("FileSyncSucc").toString()) == 0){
					
					this.activity.setAudioVisibility2(0);
				}else if(map.get("FileSyncSucc") != null
						&& Integer.valueOf(map.get("FileSyncSucc").toString()) == 2){
					
					this.activity.setAudioVisibility2(2);
				} else {
					Logger.info("AppLog",
							"上传文件不用做任何事情，等待全局回调");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(
					this.activity.getApplicationContext(), "上传音频文件失败", 2000).show();
		}
	}
}
