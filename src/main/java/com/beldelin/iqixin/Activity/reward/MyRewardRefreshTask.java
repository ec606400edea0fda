/*
 * Starts a fresh reward-list load: it shows the title-bar spinner, then asks rewardModule for the
 * list from the start.
 */
package com.beldelin.iqixin.Activity.reward;

import android.view.View;

class MyRewardRefreshTask implements Runnable {
	final MyRewardList activity;

	MyRewardRefreshTask(MyRewardList activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.titleBar.setLoadingVisibility(View.VISIBLE);
		activity.rewardModule.getUsersRewardListNewStart();
	}
}
