/*
 * Caches the title, location-and-time, company, salary and anchor views of a job row;
 * JobListAdapter fills the first four.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

class JobViewHolder extends BaseViewHolder {
	public TextView titleView;
	public TextView locationView;
	public TextView companyView;
	public TextView salaryView;
	public TextView anchorView;
	
	public JobViewHolder(JobListAdapter adapter, View convertView) {
		super(adapter, convertView);
		titleView = (TextView) convertView.findViewById(R.id.job_name);
		locationView = (TextView) convertView.findViewById(R.id.corp_location_time);
		companyView = (TextView) convertView.findViewById(R.id.corp_name);
		salaryView = (TextView) convertView.findViewById(R.id.job_salary);
		anchorView = (TextView) convertView.findViewById(R.id.anchor);
		// The anchor view is hidden as soon as the holder is built, so no job row shows it.
		anchorView.setVisibility(View.GONE);
	}
}
