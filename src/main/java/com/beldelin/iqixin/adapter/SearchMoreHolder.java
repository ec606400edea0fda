package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.Button;

import com.beldelin.iqixin.Activity.R;

/**
 * Holder for SearchAdapter's trailing row, whose button clears the search history.
 */
class SearchMoreHolder extends BaseViewHolder {

	Button clearButton;

	public SearchMoreHolder(SearchAdapter adapter, View convertView) {
		super(adapter, convertView);

		clearButton = (Button) convertView.findViewById(R.id.btn_clearHistory);
		clearButton.setOnClickListener(adapter);
	}

}
