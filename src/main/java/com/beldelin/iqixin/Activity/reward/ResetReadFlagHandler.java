/*
 * Any message, whatever its what code or payload, clears backPressedOnce on the activity. The
 * delay of the posted message therefore sets how long that flag stays true.
 */
package com.beldelin.iqixin.Activity.reward;

import android.os.Handler;
import android.os.Message;

/**
 * 重置后退键标志
 */
class ResetReadFlagHandler extends Handler {
	final NewJobActivity activity;

	ResetReadFlagHandler(NewJobActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.backPressedOnce = false;
	}
}
