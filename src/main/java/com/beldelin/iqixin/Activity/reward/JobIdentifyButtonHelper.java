/*
 * Holds a selected flag for one TextView and paints its background in one of two resource colors.
 * Both colors are read once in the constructor, and each state change repaints the button at once.
 */
package com.beldelin.iqixin.Activity.reward;

import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

class JobIdentifyButtonHelper {
	final GetJobIdentify activity;
	boolean selected;
	int selectedColor;
	int normalColor;
	TextView button;

	public JobIdentifyButtonHelper(GetJobIdentify activity, TextView button, boolean initSelect) {
		this.activity = activity;
		this.button = button;
		this.selected = initSelect;

		selectedColor = activity.getResources().getColor(R.color.reward_submit_btn);
		normalColor = activity.getResources().getColor(R.color.get_job_identify_btn);
		updateColor();
	}

	private void updateColor() {
		if (selected) {
			button.setBackgroundColor(selectedColor);
		} else {
			button.setBackgroundColor(normalColor);
		}
	}

	/**
	 * There is no check for an unchanged value; the background is set again on every call.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
		updateColor();
	}
}
