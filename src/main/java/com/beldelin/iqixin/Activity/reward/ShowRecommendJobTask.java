/*
 * Shows the recommended-job list from the network callback in the tab of type 1 on the UI thread.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.utils.Logger;

import java.util.List;

class ShowRecommendJobTask implements Runnable {
	final RewardCallBackAdapter parent;
	private final int resultCode;
	private final List jobList;

	ShowRecommendJobTask(RewardCallBackAdapter parent, int resultCode, List jobList) {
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
		// The load-more indicator stops whenever the tab is found; only a non-negative code
		// replaces the data.
		tabFragment.finishLoadMore();
		if (this.resultCode >= 0) {
			tabFragment.showData(this.jobList);
		}
	}
}
