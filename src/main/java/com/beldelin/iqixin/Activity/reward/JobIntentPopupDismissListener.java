/*
 * Counts closings of the desired-job popup, keeping the count in the preferences that
 * JobIntentPopupTask reads.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.SharedPreferences;
import android.widget.PopupWindow;

class JobIntentPopupDismissListener implements PopupWindow.OnDismissListener {
	final JobIntentPopupTask parent;
	private final SharedPreferences preferences;
	private final int popupCount;

	JobIntentPopupDismissListener(JobIntentPopupTask parent, SharedPreferences preferences, int popupCount) {
		this.parent = parent;
		this.preferences = preferences;
		this.popupCount = popupCount;
	}

	@Override
	public void onDismiss() {
		SharedPreferences.Editor editor = this.preferences.edit();
		// Stores the count seen when the popup opened plus one, e.g. 0 becomes 1, so the next zero
		// check fails and the popup stays away.
		editor.putInt(RewardKeys.popupNumberKey, this.popupCount + 1);
		editor.commit();
	}
}
