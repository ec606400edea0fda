/*
 * Lists job positions with a checkbox each and keeps the checked ones as JobApply entries in
 * applyList, whose CurNum drives a count view outside the list. Clicking a checkbox toggles the
 * position's checked flag, adds or removes its CorpID and DutyID entry, and refreshes the count.
 * clearSelection resets all of this. Callers read the selection through getApplyList.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.JobApply;
import com.beldelin.iqixin.bean.JobApplyList;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.ConstantDataUtil.NormalConstCategory;
import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class JobPositionAdapter extends AbstractListAdapter<JobPosition>
		implements View.OnClickListener {
	/**
	 * Shown only while at least one position is checked, with 申请, a line break and checked/total,
	 * for example 3/20.
	 */
	private TextView applyCountView;
    private JobApplyList applyList;
    /**
     * Backing list for new entries; checking a position appends here and then sets this list on
     * applyList.
     */
    private List<JobApply> pendingApplies;

	public JobPositionAdapter(Context context, List<JobPosition> items,
			TextView applyCountView) {
		super(context, items);
		this.applyCountView = applyCountView;
		applyList = new JobApplyList();
		pendingApplies = new ArrayList<JobApply>();
	}
	

	@Override
	protected int getItemLayout(int index) {
		return R.layout.recommend_one_item;
	}

	@Override
	protected BaseViewHolder createViewHolder(int index, View convertView) {
		return new RecommendViewHolder(this, convertView);
	}

	@Override
	protected void bindViewHolder(BaseViewHolder vh, JobPosition item,
			int position) {
		RecommendViewHolder holder = (RecommendViewHolder) vh;
		// The item itself is stored as the tag, so onClick can update it without looking up a
		// position.
		holder.selectIcon.setTag(item);
		holder.jobName.setText(item.getDutyTitle());
		holder.companyAddress.setText(item.getJobLoc());
		holder.education.setText(ConstantDataUtil.getInstance()
				.getStrByConstNum(context, NormalConstCategory.EDUCATION,
						item.getDipLoma()));
		holder.sendTime.setText(DateUtils.formatDate(item.getUpdateDate()));
		// MatchScore is scaled by 5/100 to a star rating, so 80 gives 4.0 stars.
		holder.stars.setRating((float) (item.getMatchScore() * 5 / 100.00));

		// When both salary bounds are zero, 面议 is shown; otherwise the range is shown as
		// min-max元/月, for example 3000-5000元/月.
		if (item.getMinSalary() == 0 && item.getMaxSalary() == 0) {
			holder.salary.setText("面议");
		} else {
			holder.salary.setText(item.getMinSalary() + "-"
					+ item.getMaxSalary() + "元/月");
		}
		if (item.getIsChecked()) {
			holder.selectIcon.setImageResource(R.drawable.common_checkbox_on);
		} else {
			holder.selectIcon.setImageResource(R.drawable.common_checkbox_off);
		}
		// The company name falls back from FullName to NickName to empty text, and the description
		// falls back from DutyLure to DutyDesc.
		if (!StringUtils.isEmpty(item.getFullName())) {
			holder.companyName.setText(item.getFullName());
		} else if (!StringUtils.isEmpty(item.getNickName())) {
			holder.companyName.setText(item.getNickName());
		} else {
			holder.companyName.setText("");
		}
		if (!StringUtils.isEmpty(item.getDutyLure())) {
			holder.employee.setText(item.getDutyLure());
		} else {
			holder.employee.setText(item.getDutyDesc());
		}

		// The count view is refreshed on every bind, so it follows applyList after each
		// notifyDataSetChanged.
		if (applyList.getCurNum() > 0) {
			applyCountView.setVisibility(View.VISIBLE);
			applyCountView.setText("申请\n" + applyList.getCurNum() + "/"
					+ items.size());
		} else {
			applyCountView.setVisibility(View.GONE);
		}
	}


	public JobApplyList getApplyList() {
		return applyList;
	}


	/**
	 * Empties applyList and unchecks every item.
	 */
	public void clearSelection() {
		if(applyList!=null)
			if(applyList.getJobApplyList()!=null)
				applyList.getJobApplyList().clear();
		applyList.setCurNum(0);
		for (JobPosition position : items) {
			position.setIsChecked(false);
		}
		// Also hides the count view and redraws, so every checkbox shows as off.
		applyCountView.setVisibility(View.GONE);
		notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_select_position:// 点击申请图标时，需要修改选中值，并且修改applyList的值

			JobPosition item = (JobPosition) v.getTag();
			// Unchecking removes every entry with the same CorpID and DutyID; checking adds one
			// new entry. CurNum is then reset to the list size, so it matches the entries.
			if (item.getIsChecked()) {
				item.setIsChecked(false);
				for (int i = 0; i < applyList.getJobApplyList().size(); i++) {
					if (applyList.getJobApplyList().get(i).getCorpID() == item
							.getCorpID()
							&& applyList.getJobApplyList().get(i).getDutyID() == item
									.getDutyID()) {
						applyList.getJobApplyList().remove(i);
					}
				}

			} else {
				item.setIsChecked(true);
				JobApply jobApply = new JobApply();
				jobApply.setCorpID(item.getCorpID());
				jobApply.setDutyID(item.getDutyID());
				pendingApplies.add(jobApply);
				applyList.setJobApplyList(pendingApplies);
			}
			applyList.setCurNum(applyList.getJobApplyList().size());
			notifyDataSetChanged();

			if (applyList.getCurNum() > 0) {

				applyCountView.setVisibility(View.VISIBLE);
				applyCountView.setText("申请\n" + applyList.getCurNum() + "/"
						+ items.size());
			} else {
				applyCountView.setVisibility(View.GONE);

			}
			break;
		}
	}
}
