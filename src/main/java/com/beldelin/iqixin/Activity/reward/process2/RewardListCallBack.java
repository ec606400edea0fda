/*
 * Receives the reward event list from RewardModule and hands it to the UI thread as an
 * EventListUpdateTask. When the fragment has no activity, such as after detaching, the result is
 * dropped.
 */
package com.beldelin.iqixin.Activity.reward.process2;

import android.support.v4.app.FragmentActivity;

import com.beldelin.iqixin.Module.RewardModuleCallBack;
import com.beldelin.iqixin.bean.CommendSelfProcessStauts;

import java.util.List;

class RewardListCallBack extends RewardModuleCallBack {
	final SubmitIdentifyFragment fragment;

	RewardListCallBack(SubmitIdentifyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void rewardEventList(int result, List<CommendSelfProcessStauts> rewardList) {
		FragmentActivity activity = fragment.getActivity();
		if (activity != null)
			activity.runOnUiThread(
					new EventListUpdateTask(this, result, rewardList));
	}

}
