/*
 * Caches a work history row's nine text views; WorkHistoryAdapter stores it as the row's tag.
 */
package com.beldelin.iqixin.adapter;

import android.widget.TextView;

class WorkHistoryViewHolder {
	TextView nameView;
	TextView bizTypeView;
	TextView bizClassView;
	TextView corpSizeView;
	TextView dateView;
	TextView departmentView;
	TextView jobTitleView;
	TextView salaryView;
	TextView descView;
}
