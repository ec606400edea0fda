/*
 * Maps the checked button of the custom radio group to a tab: search selects tab 0, reward tab 1
 * and auction tab 2. Any other id leaves the current tab unchanged.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.widget.CommonRadioGroup;
import com.beldelin.iqixin.widget.OnRadioGroupCheckedChangeListener;

class TestActionBarCheckListener implements OnRadioGroupCheckedChangeListener {
	final TestActionBarActivity activity;
	
	TestActionBarCheckListener(
			TestActionBarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CommonRadioGroup group, int checkedId) {
		// These tab indices must match the order in which the tabs were added to tabHost.
		switch (checkedId) {
		case R.id.radb_main_tab_search:
			this.activity.tabHost.setCurrentTab(0);
			break;
		case R.id.radb_main_tab_reward:
			this.activity.tabHost.setCurrentTab(1);
			break;
		case R.id.radb_main_tab_auction:
			this.activity.tabHost.setCurrentTab(2);
			break;
		default:
			break;
		}
	}
}
