/*
 * Looks up the eight views of one reward row once, when RewardListAdapter2 creates the holder, so
 * binding only sets values.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.widget.ListRewardTriangle;

class RewardViewHolder2 extends BaseViewHolder {

	TextView jobNameView;
	TextView corpNameView;
	TextView cityView;
	TextView educationView;
	TextView salaryView;
	TextView timesView;
	ListRewardTriangle rewardTriangle;
	TextView describeView;
	
	/**
	 * The ids must exist in the row layout; a missing id leaves its field null, and binding it
	 * then throws a NullPointerException.
	 */
	public RewardViewHolder2(RewardListAdapter2 adapter, View itemView) {
		super(adapter, itemView);
		jobNameView = (TextView) itemView.findViewById(R.id.job_name);
		corpNameView = (TextView) itemView.findViewById(R.id.corp_name);
		cityView = (TextView) itemView.findViewById(R.id.city);
		educationView = (TextView) itemView.findViewById(R.id.loma);
		salaryView = (TextView) itemView.findViewById(R.id.salary);
		timesView = (TextView) itemView.findViewById(R.id.times);
		// A custom widget, set through setRewardNum rather than setText.
		rewardTriangle = (ListRewardTriangle) itemView.findViewById(R.id.rewardnumber);
		describeView = (TextView) itemView.findViewById(R.id.describe);
	}

}
