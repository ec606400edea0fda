/*
 * Shows a recommended-job list in the tab of type 1 on the UI thread, after first starting the
 * network request for recommended jobs.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.utils.Logger;

import java.util.List;

class ShowRecommendJobNetTask implements Runnable {
	final RewardCallBackAdapter parent;
	private final int resultCode;
	private final List jobList;

	ShowRecommendJobNetTask(RewardCallBackAdapter parent, int resultCode, List jobList) {
		this.parent = parent;
		this.resultCode = resultCode;
		this.jobList = jobList;
	}

	@Override
	public void run() {
		// Started before the lookup, so the request goes out even if the tab cannot be found.
		this.parent.activity.rewardModule.getRecommendJobListFormNet();
		NewJobTabFragment tabFragment = this.parent.findFragmentByType(1);
		if (tabFragment == null) {
			Logger.warn("jdoe",
					"!! targetF 没有找到");
			return;
		}
		tabFragment.finishLoadMore();
		if (this.resultCode >= 0) {
			tabFragment.showData(this.jobList);
		}
	}
}
