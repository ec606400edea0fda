/*
 * Shows the fetched job list in the tab of type 1 on the UI thread.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.utils.Logger;

import java.util.List;

class ShowRewardJobListTask implements Runnable {
	final RewardCallBackAdapter parent;
	private final int resultCode;
	private final List jobList;

	ShowRewardJobListTask(RewardCallBackAdapter parent, int resultCode, List jobList) {
		this.parent = parent;
		this.resultCode = resultCode;
		this.jobList = jobList;
	}

	@Override
	public void run() {
		NewJobTabFragment tabFragment = this.parent.findFragmentByType(1);
		if (tabFragment == null) {
			Logger.warn("jdoe",
					"!! targetF 没有找到");
			return;
		}
		// Unlike the recommended-job display tasks, this ends a refresh rather than a load-more;
		// data is shown only for a non-negative code.
		tabFragment.finishRefresh();
		if (this.resultCode >= 0) {
			tabFragment.showData(this.jobList);
		}
	}
}
