/*
 * When the portrait download finishes, decodes the local file through ImageManager, keyed by the
 * resume's portrait file id, and sets it on EditResumeActivity's headPicture. A failed download is
 * only logged, and the current image stays.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.bean.ResumeHome;
import com.beldelin.iqixin.image.ImageManager;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;

class PortraitDownloadCallback implements BeldeLinService.GetFilePathCallback {
	private final ResumeHome home;
	final EditResumeActivity activity;
	PortraitDownloadCallback(EditResumeActivity activity, ResumeHome home) {
		this.activity = activity;
		this.home = home;
	}


    @Override
    public void onDataLoaded(boolean success, String tempFile, String localFile) {
    	if (success) {
			activity.headPicture.setImageBitmap(ImageManager.getInstance(
					activity.getApplicationContext()).loadBitmap(
					home.getPortraitFID(), 0, localFile));
		} else {
			Logger.info("BELDELIN", "获取文件失败");
		}

    }

}
