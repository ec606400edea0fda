/*
 * Shows the reward list from the local callback in the tab of type 2 on the UI thread, after
 * starting a fresh reward list request.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.utils.Logger;

import java.util.List;

class ShowLocalRewardListTask implements Runnable {
	final RewardCallBackAdapter parent;
	private final int resultCode;
	private final List rewardList;

	ShowLocalRewardListTask(RewardCallBackAdapter parent, int resultCode, List rewardList) {
		this.parent = parent;
		this.resultCode = resultCode;
		this.rewardList = rewardList;
	}

	@Override
	public void run() {
		// The request starts before the tab lookup, so it runs even when the tab is missing.
		this.parent.activity.rewardModule.getRewardListNewStart(null);
		NewJobTabFragment tabFragment = this.parent.findFragmentByType(2);
		if (tabFragment == null) {
			Logger.warn("jdoe",
					"!! targetF 没有找到");
			return;
		}
		// The load-more indicator stops even on a failed result.
		tabFragment.finishLoadMore();
		if (this.resultCode >= 0) {
			tabFragment.showData(this.rewardList);
		}
	}
}
