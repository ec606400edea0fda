/*
 * Opens RewardDetail for the tapped reward. An unread reward is first marked read, both through
 * rewardModule and in the local list.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.beldelin.iqixin.Activity.reward.bean.MyRewardListItem;
import com.beldelin.iqixin.utils.Logger;

import java.util.List;

class RewardItemClickListener implements OnItemClickListener {
	final ShowRewardListRunnable callback;
	private final List output;

	RewardItemClickListener(ShowRewardListRunnable callback2, List output2) {
		callback = callback2;
		output = output2;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions run one ahead of list indices, so position 1 maps to output.get(0).
		MyRewardListItem item = (MyRewardListItem) output.get(position - 1);
		// A read flag of 0 is the unread state handled here. Any other value goes straight to
		// opening the detail.
		if (item.getReadflag() == 0) {
			Logger.warn("devlog",
					"set read flag"
							+ callback.callback.activity.rewardModule
									.setUserRewardRead(item.getRecmdid()));

			callback.callback.activity.rewardModule.setUserRewardRead(item.getRecmdid());
			// Changing the shared item and notifying the adapter redraws the row as read without a
			// reload, and a later tap on it skips this block.
			item.setReadflag(1);
			callback.callback.activity.rewardAdapter.notifyDataSetChanged();
		}
		Intent intent = new Intent(callback.callback.activity, RewardDetail.class);
		intent.putExtra("rmd_detail_base", item);
		intent.putExtra("myRewardListId", item.getRecmdid());
		callback.callback.activity.startActivity(intent);
	}
}
