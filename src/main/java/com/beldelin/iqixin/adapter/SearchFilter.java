/*
 * Returns one fixed snapshot of SearchAdapter's items for every query, ignoring the constraint:
 * filtering runs on the Filter's worker thread and publishResults installs the result on the main
 * thread.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies SearchAdapter's drop-down from its history; typed text does not narrow it.
 */
public class SearchFilter extends Filter {

	final SearchAdapter adapter;

	public SearchFilter(SearchAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
		FilterResults results = new FilterResults();
		// The snapshot is made only while items2 is null, so later changes to items are not seen
		// unless items2 is set back to null.
		if (adapter.items2 == null) {
			adapter.items2 = new ArrayList<String>(adapter.items);
		}
		List<String> list = adapter.items2;
		results.values = list;
		results.count = list.size();
		return results;
	}

	@Override
	protected void publishResults(CharSequence constraint, FilterResults filterResults) {
		List<String> items = (List<String>) filterResults.values;
		if (items != null) {
			// After the first publish, items and items2 are the same list object.
			adapter.items = items;
		}
	}

}
