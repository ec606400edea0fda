/*
 * Row view cache for IndustryListAdapter, tagged onto each recycled row.
 */
package com.beldelin.iqixin.Activity.reward;

import android.widget.TextView;

class IndustryItemHolder {
	int position;

	TextView nameView;

	TextView hintView;
}
