/*
 * Keeps the second tab checkbox and the pager in step. Unchecking this box while page 1 is showing
 * checks it again, so one tab always stays checked. Checking it moves the pager to page 1, paints
 * its text on and unchecks normalPostBox, whose listener then only repaints that box off.
 */
package com.beldelin.iqixin.Activity.reward;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.beldelin.iqixin.Activity.R;

class SecondTabCheckedListener implements OnCheckedChangeListener {
	final NewJobActivity activity;

	SecondTabCheckedListener(NewJobActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int pageIndex = activity.viewPager.getCurrentItem();
		if (!isChecked && pageIndex == 1)
			activity.rewardPostBox.setChecked(true);
		else {
			if (isChecked) {
				activity.viewPager.setCurrentItem(1);
				buttonView.setTextColor(activity.getResources().getColor(R.color.desire_tab_btn_on));
				activity.normalPostBox.setChecked(false);
			} else {
				buttonView.setTextColor(activity.getResources().getColor(R.color.desire_tab_btn_off));
			}
		}
	}
}
