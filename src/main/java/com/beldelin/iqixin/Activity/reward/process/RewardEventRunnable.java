/*
 * Applies a reward event list result to RecommendProcessFragment on the UI thread.
 */
package com.beldelin.iqixin.Activity.reward.process;

import com.beldelin.iqixin.adapter.RewardStatusAdapter;
import com.beldelin.iqixin.bean.CommendSelfProcessStauts;

import java.util.List;

class RewardEventRunnable implements Runnable {
	private final int resultCode;
	private final List statuses;
	final RewardEventCallBack callback;

	RewardEventRunnable(RewardEventCallBack callBack, int resultCode, List statuses) {
		this.callback=callBack;
		this.resultCode = resultCode;
		this.statuses = statuses;
	}

	@Override
	public void run() {
		// A negative result code leaves both the list and the button unchanged.
		if (resultCode >= 0) {
			// success
			if (statuses != null) {
				callback.fragment.applyStatuses(statuses); // check for
															// submit/getmoney
				if (!statuses.isEmpty()
						&& (((CommendSelfProcessStauts) statuses.get(0)).getReventflag() == 3
						|| ((CommendSelfProcessStauts) statuses.get(0)).getReventflag() >= 7)) {
					
					callback.fragment.disableSubmit();
				}
			}
			// The adapter is set even when statuses is null, as long as the result code is not
			// negative.
			RewardStatusAdapter rewardStatusAdapter = new RewardStatusAdapter(callback.fragment.getActivity(),
					statuses);
			callback.fragment.listView.setAdapter(rewardStatusAdapter);
		}
	}
}
