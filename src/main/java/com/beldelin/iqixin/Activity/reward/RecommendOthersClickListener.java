/*
 * Opens the recommend-others screen for the job this list screen was opened with.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.view.View;

import com.beldelin.iqixin.bean.JobPosition;

class RecommendOthersClickListener implements View.OnClickListener {
	final RecommendPersonList list;

	RecommendOthersClickListener(RecommendPersonList list) {
		this.list = list;
	}

	@Override
	public void onClick(View arg0) {
		JobPosition jobPosition = (JobPosition) this.list.getIntent().getSerializableExtra("jobinformation");
		// fromWhere goes both as an extra and as the request code, so the returning result carries
		// it.
		this.list.startActivityForResult(new Intent(this.list, RecommendOthersIntroduce.class)
				.putExtra("from_where", this.list.fromWhere).putExtra("jobinformation", jobPosition), this.list.fromWhere);
	}
}
