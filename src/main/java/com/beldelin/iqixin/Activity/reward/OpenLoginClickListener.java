/*
 * Click handler that opens LoinActivity through an explicit intent started from NewJobActivity. No
 * extras are added, so the login screen receives no data about where it was opened from.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.beldelin.iqixin.Activity.LoinActivity;

class OpenLoginClickListener implements OnClickListener {
	final NewJobActivity activity;

	OpenLoginClickListener(NewJobActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent go2LoginActivity = new Intent();
		go2LoginActivity.setClass(activity, LoinActivity.class);
		activity.startActivity(go2LoginActivity);
	}
}
