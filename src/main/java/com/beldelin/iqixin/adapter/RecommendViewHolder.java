/*
 * Holds the views of one job recommendation row for JobPositionAdapter. They are looked up by id
 * once, when the holder is built, so binding code can fill them directly without further lookups.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

class RecommendViewHolder extends BaseViewHolder {
    final JobPositionAdapter jobAdapter;
    TextView companyAddress;
    TextView companyName;
    TextView education;
    TextView employee;
    ImageView selectIcon;
    RelativeLayout matchLayout;
    TextView jobName;
    TextView percent;
    TextView salary;
    TextView sendTime;
    RatingBar stars;

    public RecommendViewHolder(JobPositionAdapter adapter, View view) {
        super(adapter, view);
        this.jobAdapter = adapter;
        this.jobName = (TextView) view.findViewById(R.id.tv_recommendOne_jobName);
        this.companyName = (TextView) view.findViewById(R.id.tv_recommendOne_companyName);
        this.companyAddress = (TextView) view.findViewById(R.id.tv_recommendOne_companyAddress);
        this.education = (TextView) view.findViewById(R.id.tv_recommendOne_education);
        this.salary = (TextView) view.findViewById(R.id.tv_recommendOne_moneySalary);
        this.employee = (TextView) view.findViewById(R.id.tv_recommendOne_employee);
        this.percent = (TextView) view.findViewById(R.id.tv_recommendOne_percent);
        this.sendTime = (TextView) view.findViewById(R.id.tv_recommendOne_sendTime);
        this.stars = (RatingBar) view.findViewById(R.id.rb_recommendOne_stars);
        this.selectIcon = (ImageView) view.findViewById(R.id.iv_select_position);
        this.matchLayout = (RelativeLayout) view.findViewById(R.id.rl_matchLayout);
        // The match section is hidden as soon as the holder is created.
        this.matchLayout.setVisibility(View.GONE);
        // Taps on the select icon go to the adapter, which has to implement View.OnClickListener
        // for this call to compile.
        this.selectIcon.setOnClickListener(adapter);
    }
}
