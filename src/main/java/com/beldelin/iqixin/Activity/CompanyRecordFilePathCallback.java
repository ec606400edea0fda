/*
 * Sets the company head picture once a file request reports success.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.image.ImageManager;
import com.beldelin.iqixin.service.BeldeLinService;

class CompanyRecordFilePathCallback implements BeldeLinService.GetFilePathCallback {
	final CompanyRecordActivity activity;
	
	CompanyRecordFilePathCallback(CompanyRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDataLoaded(boolean taskId, String fid, String fpath) {
		// On success, ImageManager loads the bitmap for the activity's headPictureFid from fpath.
		// On failure, the current image stays.
		if (taskId) {
			this.activity.headPictureView
					.setImageBitmap(ImageManager.getInstance(
							this.activity.getApplicationContext()).loadBitmap(
							this.activity.headPictureFid, 0, fpath));
		}
	}
	
}
