/*
 * Receives the located city and writes it into the locationText of the activity, reached through
 * the parent JobIntentDataCallback.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.location.LocationCallback2;

class JobLocationCallback implements LocationCallback2{
	final JobIntentDataCallback parent;

	JobLocationCallback(JobIntentDataCallback jobIntentDataCallback) {
		parent=jobIntentDataCallback;
	}

	@Override
	public void onLocated(String city) {
		parent.activity.locationText.setText(city);
	}
}
