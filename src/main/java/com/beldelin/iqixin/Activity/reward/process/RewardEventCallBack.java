/*
 * Receives the reward event list from RewardModule and hands it to the UI thread as a
 * RewardEventRunnable.
 */
package com.beldelin.iqixin.Activity.reward.process;

import android.support.v4.app.FragmentActivity;

import com.beldelin.iqixin.Module.RewardModuleCallBack;
import com.beldelin.iqixin.bean.CommendSelfProcessStauts;

import java.util.List;

class RewardEventCallBack extends RewardModuleCallBack{
	final RecommendProcessFragment fragment;

	RewardEventCallBack(RecommendProcessFragment recommendProcessFragment) {
		this.fragment=recommendProcessFragment;
	}

	@Override
	public void rewardEventList(int resultCode, List<CommendSelfProcessStauts> statuses) {
		FragmentActivity activity=fragment.getActivity();
		// Skips the update when the fragment is no longer attached, because getActivity then
		// returns null.
		if(activity!=null)activity.runOnUiThread(new RewardEventRunnable(this,resultCode,statuses));
	}
}
