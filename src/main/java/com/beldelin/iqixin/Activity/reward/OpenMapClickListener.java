/*
 * Click handler that starts AMapActivity from NewJobActivity with a bare explicit intent. The
 * clicked view is ignored, so any view can share this handler.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.beldelin.iqixin.Activity.AMapActivity;

class OpenMapClickListener implements OnClickListener {
	final NewJobActivity activity;

	OpenMapClickListener(NewJobActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AMapActivity.class));
	}
}
