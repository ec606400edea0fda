/*
 * Keeps the four text views of one reward-job list row, found by id once in the constructor,
 * together with the RewardJobListAdapter that built it; the adapter and view also go to
 * BaseViewHolder.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

/**
 * 小额悬赏--职位列表的ViewHolder
 */
class JobViewHolder2 extends BaseViewHolder {
  public TextView jobName;       //职位名称
  public TextView locationTime;  //工作地点、工作经验
  public TextView corpName;      //企业名称
  public TextView salary;        //薪酬

  final RewardJobListAdapter outerAdapter;

  public JobViewHolder2(RewardJobListAdapter outerAdapter,View view) {
    super(outerAdapter, view);
    this.outerAdapter = outerAdapter;
    jobName = (TextView)view.findViewById(R.id.job_name);
    locationTime = (TextView)view.findViewById(R.id.corp_location_time);
    corpName = (TextView)view.findViewById(R.id.corp_name);
    salary = (TextView)view.findViewById(R.id.job_salary);
  }
}
