/*
 * Shows reward listings in the single reward_list_item layout with one RewardViewHolder2 per row.
 * bindViewHolder copies each item's job, company, location, diploma, salary, date, reward fee and
 * description straight into the views without empty checks.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.view.View;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.reward.bean.RewardListItem;

import java.util.List;

public class RewardListAdapter2 extends AbstractListAdapter<RewardListItem> implements
		View.OnClickListener {

	public RewardListAdapter2(Context context, List<RewardListItem> items) {
		super(context, items);
	}

	@Override
	protected int getItemLayout(int viewType) {
		return R.layout.reward_list_item;
	}

	@Override
	protected BaseViewHolder createViewHolder(int viewType, View convertView) {
		// Every view type gets the same holder, matching the single layout above.
		return new RewardViewHolder2(this,convertView);
	}
	
	@Override
	protected void bindViewHolder(BaseViewHolder viewHolder, RewardListItem item,
			int position) {
		RewardViewHolder2 holder = (RewardViewHolder2) viewHolder;
		holder.jobNameView.setText(item.getDutytitle());
		holder.corpNameView.setText(item.getNickname());
		holder.cityView.setText(item.getJobloc());
		holder.educationView.setText(item.getDiploma());
		holder.salaryView.setText(item.getSalaryRange());
		holder.timesView.setText(item.getIssueDateForamt());
		// The fee is narrowed to int because the triangle widget takes an int.
		holder.rewardTriangle.setRewardNum((int) item.getRewardfee());
		holder.describeView.setText(item.getLureOrDesc());
	}

	@Override
	public void onClick(View v) {

	}

}
