/*
 * UI-thread step for a first-page reward result. The spinner and the list's loading state always
 * end, and a negative code leaves the list as it was. A null list shows the empty hint and clears
 * any existing adapter. Otherwise a new adapter replaces the old one, and a new click listener is
 * bound to the same list, so tapped positions index the rows shown.
 */
package com.beldelin.iqixin.Activity.reward;

import android.view.View;

import com.beldelin.iqixin.adapter.RewardListAdapter;

import java.util.List;

class ShowRewardListRunnable implements Runnable {
	final MyRewardListCallBack callback;
	private final int           resultCode;
	private final List          output;

	ShowRewardListRunnable(MyRewardListCallBack callback2, final int resultCode2, final List output2) {
		callback   = callback2;
		resultCode = resultCode2;
		output     = output2;
	}

	@Override
	public void run() {
		callback.activity.titleBar.setLoadingVisibility(View.INVISIBLE);
		callback.activity.rewardListView.onLoadComplete();
		if (resultCode >= 0) {
			if (output == null) {
				callback.activity.noRewardHint.setVisibility(View.VISIBLE);
				if(callback.activity.rewardAdapter!=null){
					callback.activity.rewardAdapter.clear2();
				}
			} else {
				callback.activity.noRewardHint.setVisibility(View.GONE);
				callback.activity.rewardAdapter = new RewardListAdapter(callback.activity, output);
				callback.activity.rewardListView.setAdapter(callback.activity.rewardAdapter);
				callback.activity.rewardListView.setOnItemClickListener(new RewardItemClickListener(this, output));
			}
		}
		
	}
}
