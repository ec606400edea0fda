/*
 * Callback that ShakeDetector calls once a reading crosses its shake speed threshold.
 */
package com.beldelin.iqixin.Activity;

/**
 * 监听手机的摇晃
 */
public interface ShakeListener {
	void onShake();
}
