/*
 * Shows a reward list fetched through the module in the tab of type 2 on the UI thread.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.utils.Logger;

import java.util.List;

class ShowRewardListTask implements Runnable {
	final RewardCallBackAdapter parent;
	private final int resultCode;
	private final List rewardList;

	ShowRewardListTask(RewardCallBackAdapter parent, int resultCode, List rewardList) {
		this.parent = parent;
		this.resultCode = resultCode;
		this.rewardList = rewardList;
	}

	@Override
	public void run() {
		NewJobTabFragment tabFragment = this.parent.findFragmentByType(2);
		if (tabFragment == null) {
			Logger.warn("jdoe",
					"!! targetF 没有找到");
			return;
		}
		// The load-more indicator stops whatever the result; a negative code leaves the old data
		// on screen.
		tabFragment.finishLoadMore();
		if (this.resultCode >= 0) {
			tabFragment.showData(this.rewardList);
		}
	}
}
