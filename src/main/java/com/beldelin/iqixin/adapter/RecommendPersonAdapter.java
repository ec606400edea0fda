/*
 * Lists recommended friends with name, phone and reason, plus an optional invite area on each row.
 * The owner sets showInvite and selectedJob; when showInvite is true, each bind attaches a
 * RecommendOthersClickListener that opens the invite screen for that person.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.view.View;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.bean.RecommendPerson;

import java.util.List;

/**
 * 推荐好友item_adapter
 * 
 */
public class RecommendPersonAdapter extends AbstractListAdapter<RecommendPerson> {
	JobPosition selectedJob;
	private boolean showInvite;

	public RecommendPersonAdapter(Context ctx, List<RecommendPerson> datas) {
		super(ctx, datas);
	}

	@Override
	protected int getItemLayout(int position) {
		return R.layout.recommend_person_list_item;
	}

	@Override
	protected BaseViewHolder createViewHolder(int position, View view) {
		return new RecommendPersonHolder(this,view);
	}

	@Override
	protected void bindViewHolder(BaseViewHolder holder_, RecommendPerson item, int position) {
		RecommendPersonHolder holder = (RecommendPersonHolder)holder_;
		holder.name.setText(item.getUserName());
		holder.phone.setText("电话:"+item.getPhone());
		holder.desc.setText("推荐理由:"+item.getRecmdDesc());
		// The flag is read at bind time, so a change from setShowInvite shows only on rows bound
		// after it.
		if (showInvite) {
			holder.recommendTarget.setVisibility(View.VISIBLE);
			holder.recommendTarget.setClickable(true);
			holder.recommendTarget.setOnClickListener(new RecommendOthersClickListener(this, item));
		} else {
			holder.recommendTarget.setVisibility(View.GONE);
			holder.recommendTarget.setClickable(false);
		}
	}

	public void setSelectedJob(JobPosition selectedJob) {
		this.selectedJob = selectedJob;
	}

	public void setShowInvite(boolean showInvite) {
		this.showInvite = showInvite;
	}

	/**
	 * Returns false when there is no list; otherwise List.remove(int) throws for an out-of-range
	 * position and returns the removed element, so the result is true unless that element was
	 * null. The list is not redrawn here.
	 */
	public boolean removeItem(int position) {
		if (items == null) return false;
		return (items.remove(position) != null);
	}
}
