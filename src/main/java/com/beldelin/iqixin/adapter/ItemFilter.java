/*
 * Filter for JobPositionAdapter2. The first time it runs, it copies the adapter's items into
 * adapter.jobPositions and returns that copy as the result. publishResults, run by Filter on the
 * UI thread, then replaces adapter.items with the list it receives.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Filter;

import com.beldelin.iqixin.bean.JobPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 功能描述：过滤器
 * 
 */
public class ItemFilter extends Filter {

	// adapter
	final JobPositionAdapter2 adapter;

	public ItemFilter(JobPositionAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
		FilterResults results = new FilterResults();
		// Later runs reuse this copy, so items added to adapter.items after the first filtering do
		// not appear in the result.
		if (adapter.jobPositions == null) {// 第一过滤的时候，将所有数据存起来
			adapter.jobPositions = new ArrayList<JobPosition>(adapter.items);
		}
		if (constraint == null || constraint.length() == 0) {// 没有过滤时，拿备份数据
			List<JobPosition> list = adapter.jobPositions;
			results.values = list;
			results.count = list.size();
		} else {
			List<JobPosition> jobPositionList = adapter.jobPositions;
			results.values = jobPositionList;
			results.count = jobPositionList.size();
		}
		return results;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		// 接收过滤之后的JobPosition，重新赋给adapter
		ArrayList<JobPosition> jobPositions = (ArrayList<JobPosition>) results.values;
		// A null result leaves adapter.items as it was, and no redraw is requested here.
		if (jobPositions != null) {
			adapter.items = jobPositions;
		}
	}
}
