/*
 * Click handler that starts RewardActivity from NewJobActivity with a bare explicit intent,
 * ignoring which view was clicked.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OpenRewardClickListener implements OnClickListener {
	final NewJobActivity activity;

	OpenRewardClickListener(NewJobActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, RewardActivity.class));
	}
}
