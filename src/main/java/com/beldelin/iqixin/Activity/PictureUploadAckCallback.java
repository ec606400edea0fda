/*
 * Callback passed along with the media-record submission from PictureUploadCallback; its
 * onDataLoaded ignores the return code and the body, so the reply has no effect.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;

class PictureUploadAckCallback implements GetDataCallback {
	final PictureUploadCallback owner;
	
	PictureUploadAckCallback(PictureUploadCallback owner) {
		this.owner = owner;
	}
	@Override
	public void onDataLoaded(final int ret, final String result,
			final int funId) {
	}
}
