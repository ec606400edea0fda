package com.beldelin.iqixin.service;

import android.graphics.Bitmap;

/**
 * Delivers a bitmap loaded for the given url and type.
 */
public interface BeldeLinService$GetUrlBitmapCallback {
	public void onDataLoaded(String url, int type, Bitmap bitmap);
}
