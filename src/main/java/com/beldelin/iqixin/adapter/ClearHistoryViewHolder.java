/*
 * Holds the clear-history button of the search history list's last row and sends its clicks to the
 * owning SearchHistoryAdapter's onClick.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.Button;

import com.beldelin.iqixin.Activity.R;

class ClearHistoryViewHolder extends BaseViewHolder {

	Button clearButton;
	
	public ClearHistoryViewHolder(SearchHistoryAdapter adapter,
			View convertView) {
		super(adapter, convertView);
		
		clearButton = (Button) convertView.findViewById(R.id.btn_clearHistory);
        clearButton.setOnClickListener(adapter);
	}

}
