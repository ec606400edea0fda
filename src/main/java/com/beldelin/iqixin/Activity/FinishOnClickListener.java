/*
 * Closes AboutUsActivity by calling finish on it when the view this listener is attached to is
 * clicked.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
	final AboutUsActivity activity;
	
		FinishOnClickListener(AboutUsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
