/*
 * Ends the intro: it stores FristUsed as true in the preferences, starts MainActivity and finishes
 * the intro activity, so it is removed from the back stack.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.view.View;

class StudyFirstInClickListener implements View.OnClickListener {
	final StudyFirstInAdapter adapter;
	
	StudyFirstInClickListener(
			StudyFirstInAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(final View v) {
		this.adapter.activity.preferences.edit().putBoolean("FristUsed", true).commit();
		Intent intent = new Intent(this.adapter.activity, MainActivity.class);
		this.adapter.activity.startActivity(intent);
		this.adapter.activity.finish();
	}
}
