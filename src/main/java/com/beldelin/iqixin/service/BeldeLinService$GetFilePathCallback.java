package com.beldelin.iqixin.service;

/**
 * Reports a result flag together with the file_guid and url it concerns.
 */
public interface BeldeLinService$GetFilePathCallback {
	public void onDataLoaded(boolean result, String file_guid, String url);
}
