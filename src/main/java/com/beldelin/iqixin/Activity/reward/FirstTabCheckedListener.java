/*
 * Keeps the first tab checkbox and the pager in step. Unchecking this box while page 0 is showing
 * checks it again, so one tab always stays checked. Checking it moves the pager to page 0, paints
 * its text on and unchecks rewardPostBox, whose listener then only repaints that box off.
 */
package com.beldelin.iqixin.Activity.reward;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.beldelin.iqixin.Activity.R;

class FirstTabCheckedListener implements OnCheckedChangeListener {
	final NewJobActivity activity;

	FirstTabCheckedListener(NewJobActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int pageIndex = activity.viewPager.getCurrentItem();
		if (!isChecked && pageIndex == 0)
			activity.normalPostBox.setChecked(true);
		else {
			if (isChecked) {
				activity.viewPager.setCurrentItem(0);
				buttonView.setTextColor(activity.getResources().getColor(R.color.desire_tab_btn_on));
				activity.rewardPostBox.setChecked(false);
			} else {
				buttonView.setTextColor(activity.getResources().getColor(R.color.desire_tab_btn_off));
			}
		}
	}
}
