/*
 * Runs on the UI thread to append a further page of recommended jobs to the tab of type 1 once
 * that page arrives.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.utils.Logger;

import java.util.List;

class AppendRecommendJobTask implements Runnable {
	final RewardCallBackAdapter parent;
	private final int resultCode;
	private final List jobList;

	AppendRecommendJobTask(RewardCallBackAdapter parent, int resultCode, List jobList) {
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
		// The refresh indicator stops even on a failed result; only a non-negative code appends
		// the new list.
		tabFragment.finishRefresh();
		if (this.resultCode >= 0) {
			tabFragment.updateData(this.jobList);
		}
	}
}
