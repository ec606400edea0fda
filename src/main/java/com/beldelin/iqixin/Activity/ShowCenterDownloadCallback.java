/*
 * After a download it copies the downloaded file to the activity's target path, shows a toast
 * naming that path and opens the file. A failed copy shows a failure toast; an unsuccessful
 * download does nothing.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetFilePathCallback;
import com.beldelin.iqixin.utils.FileUtils;

class ShowCenterDownloadCallback implements GetFilePathCallback {
	final ShowCenterActivity activity;
	
	ShowCenterDownloadCallback(
			ShowCenterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDataLoaded(final boolean success, final String originalPath,
			final String filePath) {
		if (success == true) {
			if (FileUtils.copyFile(filePath, this.activity.filePath)) {
				Toast.makeText(this.activity.getApplicationContext(), "文件下载成功,路径为："+ this.activity.filePath, 2000).show();
				
				// Opens the path passed in by the download, not the copied destination shown in
				// the toast.
				this.activity.openFile(filePath);
			} else {
				Toast.makeText(this.activity.getApplicationContext(), "文件下载失败", 2000).show();
			}
		}
	}
}
