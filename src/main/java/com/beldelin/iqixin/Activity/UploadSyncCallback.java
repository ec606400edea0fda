/*
 * Handles a file-sync reply for one media type fixed at construction. When FileSyncSucc is 1, that
 * type's visibility is set to 1; any other value is only logged. A failed or empty reply shows an
 * upload-failed toast.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

class UploadSyncCallback implements GetDataCallback {
	final UploadFileActivity activity;
	/**
	 * Uses the MType codes 1 picture, 2 audio, 3 video and 4 document; any other value makes a
	 * success reply do nothing.
	 */
	private final int mediaType;
	
	UploadSyncCallback(
			UploadFileActivity activity, final int mediaType) {
		this.activity = activity;
		this.mediaType = mediaType;
	}
	
	@Override
	public void onDataLoaded(final int ret, final String result, final int funId) {
		if (ret >= 0 && !StringUtils.isEmpty(result)) {
			Map<String, Object> map = new HashMap<String, Object>();
			try {
				map = JSON.parseObject(result,
						new UploadSyncTypeReference(this));

				// Unlike the audio and video upload callbacks, sync values 0 and 2 are not applied
				// here.
				if (map.get("FileSyncSucc") != null
						&& Integer.valueOf(map.get("FileSyncSucc").toString()) == 1) {
					if (this.mediaType == 1) {
						this.activity.setPicVisibility(1);
					} else if (this.mediaType == 2) {
						this.activity.setAudioVisibility2(1);
					} else if (this.mediaType == 3) {
						this.activity.setVideoVisibility(1);
					} else if (this.mediaType == 4) {
						this.activity.setDocVisibility(1);
					}
				} else {
					Logger.info("AppLog",
							"上传文件不用做任何事情，等待全局回调");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(
					this.activity.getApplicationContext(), "上传失败", 2000).show();
		}
	}
}
