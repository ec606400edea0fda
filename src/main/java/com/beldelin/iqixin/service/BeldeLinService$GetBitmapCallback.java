package com.beldelin.iqixin.service;

import android.graphics.Bitmap;

/**
 * Delivers a bitmap loaded for the given guid and type.
 */
public interface BeldeLinService$GetBitmapCallback {
	public void onDataLoaded(String guid, int type, Bitmap bitmap);
}
