package com.beldelin.iqixin.service;

/**
 * Delivers results text together with the jniHandle and act it belongs to.
 */
public interface BeldeLinService$GetDataCallback {
	public void onDataLoaded(int jniHandle, String results, int act);
}
