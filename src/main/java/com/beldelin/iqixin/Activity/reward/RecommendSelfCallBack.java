/*
 * Moves the self-recommendation result and its reward id to the UI thread of
 * RecommandSelfIntroduce.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.Module.RewardModuleCallBack;

class RecommendSelfCallBack extends RewardModuleCallBack {
	final RecommandSelfIntroduce activity;

	RecommendSelfCallBack(RecommandSelfIntroduce activity) {
		this.activity = activity;
	}

	@Override
	public void recommedSelf(int resultCode, int id) {
		this.activity.runOnUiThread(new RecommendSelfResultTask(this, resultCode, id));
	}
}
