package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

/**
 * Holder for one of SearchAdapter's text rows: a saved search keyword.
 */
class SearchTextHolder extends BaseViewHolder {

	TextView text;

	public SearchTextHolder(SearchAdapter adapter, View convertView) {
		super(adapter, convertView);

		text = (TextView) convertView.findViewById(R.id.tv_searchName);
	}

}
