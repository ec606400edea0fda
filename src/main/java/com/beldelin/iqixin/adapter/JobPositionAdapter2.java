/*
 * Adapts JobPosition items to a list with one row layout and one view type, binding title,
 * company, location with update date, urgency icon and salary through RecommendJobViewHolder. It
 * also provides an ItemFilter for filtering the list.
 */
package com.beldelin.iqixin.adapter;

import com.beldelin.iqixin.utils.Logger;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;

/**
 * 职位列表适配器
 * 
 */
public class JobPositionAdapter2 extends
		AbstractListAdapter<JobPosition> implements Filterable {

	/**
	 * Created on the first getFilter call and returned on every later one.
	 */
	private ItemFilter filter;

	List<JobPosition> jobPositions;

	public JobPositionAdapter2(Context context, List<JobPosition> jobPositions) {
		super(context, jobPositions);
		
	}

	

	@Override
	protected void bindViewHolder(BaseViewHolder holder, JobPosition item,
			int pos) {
		// The type is always 0 here, so the cast matches the RecommendJobViewHolder that
		// createViewHolder builds; another type would need its own branch.
		int type = getItemViewType(pos);
		if (type == 0) {
			Logger.debug("BELDELIN", "if (type == TYPE_ONE) {");
			RecommendJobViewHolder holder1 = (RecommendJobViewHolder) holder;
			holder1.jobNameView.setText(item.getDutyTitle());
			// Company name falls back from full name to nickname to blank, so a recycled row never
			// keeps the previous item's name.
			if (!StringUtils.isEmpty(item.getFullName())) {
				holder1.companyNameView.setText(item.getFullName());
			} else if (!StringUtils.isEmpty(item.getNickName())) {
				holder1.companyNameView.setText(item.getNickName());
			} else {
				holder1.companyNameView.setText("");
			}

			// With a location the text reads location, a bar, then the formatted update date;
			// without one only the date is shown.
			if (!StringUtils.isEmpty(item.getJobLoc())) {
				holder1.addressView.setText(item.getJobLoc()
						+ " | "
						+ DateUtils
								.formatDate(item.getUpdateDate()));
                Logger.debug("logName",
                                "AllJobAdapter1发布时间："
                                + DateUtils
                                                .formatDate(item.getUpdateDate()));
			} else {
				holder1.addressView.setText(DateUtils
						.formatDate(item.getUpdateDate()));
                Logger.debug(
                                "logName",
                                "AllJobAdapter1发布时间11111："
                                                + DateUtils
                                                                .formatDate(item.getUpdateDate()));
			}

			// Only 0 and 1 change visibility; any other value leaves the icon as the recycled view
			// had it.
			if (item.getIsurgent() == 0) {
				holder1.urgentIcon.setVisibility(View.GONE);
			} else if (item.getIsurgent() == 1) {
				holder1.urgentIcon.setVisibility(View.VISIBLE);
			}
			holder1.salaryView.setText(item.getMoney(item));
		}
	}

	@Override
	protected int getItemLayout(int viewType) {
		Logger.debug("logName", "执行了密达");
		return R.layout.recommend_one_item1;
	}

	@Override
	protected BaseViewHolder createViewHolder(int viewType, View view) {
		return new RecommendJobViewHolder(this, view);
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new ItemFilter(this);
		}
		return filter;
	}

	@Override
	public int getItemViewType(int position) {

		Logger.debug("logName", "position：" + position);

		final JobPosition item = getItem(position);

		// Every item uses the single view type
		Logger.debug("logName", "TYPE_ONE");
		return 0;

	}

	/**
	 * Must agree with getItemViewType: with a single type, every value it returns has to be 0.
	 */
	@Override
	public int getViewTypeCount() {
		return 1;
	}
}
