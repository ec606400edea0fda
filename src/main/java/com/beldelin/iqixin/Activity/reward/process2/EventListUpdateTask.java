/*
 * Runnable posted to the UI thread by RewardListCallBack; it shows a fetched reward event list in
 * the SubmitIdentifyFragment's list view.
 */
package com.beldelin.iqixin.Activity.reward.process2;

import com.beldelin.iqixin.adapter.RewardStatusAdapter;
import com.beldelin.iqixin.bean.CommendSelfProcessStauts;

import java.util.List;

class EventListUpdateTask implements Runnable {
	final RewardListCallBack parent;
	private final int resultCode;
	private final List<CommendSelfProcessStauts> items;

	EventListUpdateTask(RewardListCallBack parent, int result,
			List<CommendSelfProcessStauts> rewardList) {
		this.parent = parent;
		this.resultCode = result;
		this.items = rewardList;
	}

	@Override
	public void run() {

		// A negative result leaves the list and button untouched. Only the first item's reventflag
		// is checked: 3, or 7 and above, switches the button to its waiting state.
		if (resultCode >= 0) {
			RewardStatusAdapter adapter = new RewardStatusAdapter(
					parent.fragment.getActivity(), items);
			parent.fragment.listView.setAdapter(adapter);
			
			if (items != null && !items.isEmpty()) {
				CommendSelfProcessStauts stat=items.get(0);
				if(stat.getReventflag()>=7||stat.getReventflag()==3)
					parent.fragment.showSubmittedWait();
			}
		}

	}

}
