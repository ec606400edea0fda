/*
 * Appends a further page of rewards to the tab of type 2 on the UI thread.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.utils.Logger;

import java.util.List;

class AppendRewardListTask implements Runnable {
	final RewardCallBackAdapter parent;
	private final List rewardList;

	AppendRewardListTask(RewardCallBackAdapter parent, List rewardList) {
		this.parent = parent;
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
		// No result code is passed in, so the list is appended whenever the tab is found.
		tabFragment.finishRefresh();
		tabFragment.updateData(this.rewardList);
	}
}
