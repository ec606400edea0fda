/*
 * Deletes a recommended person when the delete button in a row's swipe menu is tapped.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.bean.RecommendPerson;
import com.beldelin.iqixin.widget.OnMenuItemClickListener;
import com.beldelin.iqixin.widget.SwipeMenu;

class SwipeMenuItemClickListener implements OnMenuItemClickListener {
	final RecommendPersonList list;

	SwipeMenuItemClickListener(RecommendPersonList list) {
		this.list = list;
	}

	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		RecommendPerson person = (RecommendPerson) this.list.candidateAdapter.getItem(position);
		// A null item at that position does nothing.
		if (person != null) {
			// The row is removed and the list redrawn before the module's delete is requested, so
			// it disappears even if CandidateDelResultTask later reports failure.
			this.list.candidateAdapter.removeItem(position);
			this.list.candidateAdapter.notifyDataSetChanged();
			this.list.rewardModule.deleteCandidate(person.getRecmdObjID());
		}
	}
}
