/*
 * Finishes the VideoRecordTESTActivity it was built with when a com.beldelin.action.RJ_BACK2
 * broadcast arrives, and ignores any other action.
 */
package com.beldelin.iqixin.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ExitReceiver extends BroadcastReceiver {
	ExitReceiver(VideoRecordTESTActivity activity) {
		this.activity = activity;
	}

	final VideoRecordTESTActivity activity;
	public void onReceive(Context context, Intent intent) {
		// Calling equals on the literal means a null action counts as no match and does not throw.
		if ("com.beldelin.action.RJ_BACK2".equals(intent.getAction())) {
			activity.finish();
			return;
		} else {
			return;
		}
	}
}
