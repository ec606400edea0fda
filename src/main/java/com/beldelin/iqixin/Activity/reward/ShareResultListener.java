/*
 * Receives a share outcome as a channel plus an integer status code.
 */
package com.beldelin.iqixin.Activity.reward;

public interface ShareResultListener {
	void onResult(ShareChannel shareChannel, int status);
}
