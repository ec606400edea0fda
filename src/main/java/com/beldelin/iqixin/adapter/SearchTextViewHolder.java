/*
 * Holds the text view of one search-term row; SearchHistoryAdapter sets the term into it when it
 * binds type-0 rows.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

class SearchTextViewHolder extends BaseViewHolder {

	TextView nameView;
	
	public SearchTextViewHolder(SearchHistoryAdapter adapter, View convertView) {
		super(adapter, convertView);

		nameView = (TextView) convertView.findViewById(R.id.tv_searchName); 

	}

}
