/*
 * Opens RecommendOthersIntroduce for one recommended person, passing a CandidateInfo built from
 * that person, the adapter's selected job and a from_where value, and starts it from the adapter's
 * context.
 */
package com.beldelin.iqixin.adapter;

import android.content.Intent;
import android.view.View;

import com.beldelin.iqixin.Activity.reward.RecommendOthersIntroduce;
import com.beldelin.iqixin.Activity.reward.bean.CandidateInfo;
import com.beldelin.iqixin.bean.RecommendPerson;

class RecommendOthersClickListener implements View.OnClickListener {
	private final RecommendPerson target;
	final RecommendPersonAdapter adapter;
	
	RecommendOthersClickListener(RecommendPersonAdapter adapter, RecommendPerson target) {
		this.adapter = adapter;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.getContext(), RecommendOthersIntroduce.class);
		intent.putExtra("from_where", 888);
		intent.putExtra("CandidateInfo", CandidateInfo.createBy(target));
		// selectedJob is read when the click happens, not when the listener is built, so a later
		// setSelectedJob changes what is sent.
		intent.putExtra("jobinformation", adapter.selectedJob);
		adapter.getContext().startActivity(intent);
	}
}
