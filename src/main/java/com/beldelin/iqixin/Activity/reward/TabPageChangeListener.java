/*
 * Keeps the tab checkboxes in step with swipes. Selecting page 0 or 1 checks the matching box,
 * whose listener unchecks the other one; any other page changes nothing.
 */
package com.beldelin.iqixin.Activity.reward;

import android.support.v4.view.ViewPager;

class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	
	final NewJobActivity activity;

	TabPageChangeListener(NewJobActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int tab) {
		tab = tab + 1; // tab order counts from 1
		switch (tab) {
		case 1:
			activity.normalPostBox.setChecked(true);
			break;
		case 2:
			activity.rewardPostBox.setChecked(true);
			break;
		}
	}
}
