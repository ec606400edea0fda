/*
 * Reward-list callback that posts each result to the activity's UI thread. First-page results go
 * to ShowRewardListRunnable, which replaces the adapter, and load-more results go to
 * LoadMoreRewardRunnable, which appends to it; both runnables touch views.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.Activity.reward.bean.MyRewardListItem;
import com.beldelin.iqixin.Module.RewardModuleCallBack;

import java.util.List;

/**
 * 向我打赏 列表页 回调
 */
class MyRewardListCallBack extends RewardModuleCallBack {

	final MyRewardList activity;

	MyRewardListCallBack(MyRewardList activity) {
		this.activity = activity;
	}

	@Override
	public void userRewardListCallBack(final List<MyRewardListItem> output, final int resultCode) {
		activity.runOnUiThread(new ShowRewardListRunnable(this, resultCode, output));
	}

	@Override
	public void userRewardListLoadMoreCB(final List<MyRewardListItem> output, final int resultCode) {
		activity.runOnUiThread(new LoadMoreRewardRunnable(this, resultCode, output));
	}
}
