/*
 * Opens the job detail screen for a tapped row in either job tab. The row is read back from the
 * adapter behind the list's header wrapper: JobListAdapter for tab type 1, RewardJobListAdapter
 * for type 2. Both branches pass the same company and duty extras to JobInfoActivity1. Type 2 also
 * sets RewdFlag.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.beldelin.iqixin.Activity.JobInfoActivity1;
import com.beldelin.iqixin.Activity.reward.bean.RJJobInfo;
import com.beldelin.iqixin.adapter.JobListAdapter;
import com.beldelin.iqixin.adapter.RewardJobListAdapter;

class RewardItemClickListener2 implements AdapterView.OnItemClickListener {
	final NewJobTabFragment host;

	RewardItemClickListener2(NewJobTabFragment host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		RJJobInfo info;
		Intent intent = null;
		// Any other tab type ignores the tap.
		switch (this.host.tabType) {
			case 1 :
				// position - 1 skips the list header
				info = (RJJobInfo) ((JobListAdapter) ((HeaderViewListAdapter) ((ListView) adapterView).getAdapter())
						.getWrappedAdapter()).getJobList().get(position - 1);
				intent = new Intent(this.host.activity, JobInfoActivity1.class);
				intent.putExtra("CurrentCorpCorpid", info.getCorpid());
				intent.putExtra("CurrentCorpDutyid", info.getDutyid());
				intent.putExtra("CurrentCorpNickName", info.getCorpName());
				intent.putExtra("CurrentCorpHeadpictureFid", info.getPortraitfid());
				intent.putExtra("CurrentCorpDutyName", info.getDutytitle());
				this.host.startActivity(intent);
				break;
			case 2 :
				info = (RJJobInfo) ((RewardJobListAdapter) ((HeaderViewListAdapter) ((ListView) adapterView).getAdapter())
						.getWrappedAdapter()).getJobList().get(position - 1);
				intent = new Intent(this.host.activity, JobInfoActivity1.class);
				intent.putExtra("CurrentCorpCorpid", info.getCorpid());
				intent.putExtra("CurrentCorpDutyid", info.getDutyid());
				intent.putExtra("CurrentCorpNickName", info.getCorpName());
				intent.putExtra("CurrentCorpHeadpictureFid", info.getPortraitfid());
				intent.putExtra("CurrentCorpDutyName", info.getDutytitle());
				// This is the only extra that differs from the type-1 branch.
				intent.putExtra("RewdFlag", true);
				this.host.startActivity(intent);
				break;
			default :
				break;
		}
	}
}
