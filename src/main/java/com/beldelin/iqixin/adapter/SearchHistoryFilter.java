/*
 * Supplies the search history dropdown's results. On first use it copies the adapter's items into
 * adapter.history and then returns that snapshot. On publish it swaps the snapshot into the
 * adapter's items.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryFilter extends Filter {

    final SearchHistoryAdapter adapter;

    public SearchHistoryFilter(SearchHistoryAdapter adapter) {
            this.adapter = adapter;
    }

	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        if (adapter.history == null) {
            adapter.history = new ArrayList<String>(adapter.items);
        }
        // Empty and non-empty constraints return the same full snapshot; no text matching is
        // applied.
        if (constraint == null || constraint.length() == 0) {
            List<String> filter = adapter.history;
            results.values = filter;
            results.count = filter.size();
        }
        else {
            results.values = adapter.history;
            results.count = adapter.history.size();
        }
        return results;
	}

	@Override
	protected void publishResults(CharSequence constraint,
			FilterResults filterResults) {
        ArrayList<String> items = (ArrayList<String>) filterResults.values;
        // A null result leaves the adapter's current items in place.
        if (items != null) {
            adapter.items = items;
        }
	}

}
