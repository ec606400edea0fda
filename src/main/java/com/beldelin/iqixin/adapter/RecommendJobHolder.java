/*
 * Looks up every view of a recommended job row once, in the constructor, and sets the owning
 * RecommendJobAdapter as the checkbox's click listener. The adapter's onClick then handles each
 * tick, using the JobPosition that bindViewHolder stores in the checkbox tag.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

/** 推荐职位的 ViewHolder */
class RecommendJobHolder extends BaseViewHolder {
  /** 职位名称 */
  TextView jobName;
  /** 企业名称 */
  TextView companyName;
  /** 地址  */
  TextView companyAddress;
  /** 教育要求 */
  TextView education;
  /** 月薪 */
  TextView salary;    
  /** 职责描述 */
  TextView duty;   
  /** 匹配度 */
  TextView matchPercent;
  /** 发送时间 */
  TextView sendTime;
  /** 星级评价 */
  RatingBar stars;
  /** 选择框 */
  ImageView selectBox;

  /** 配合外部 adapter 使用 */
  final RecommendJobAdapter outerAdapter;

  public RecommendJobHolder(RecommendJobAdapter adapter, View view) {
    super(adapter, view);

    this.outerAdapter = adapter;

    //职位名称
    jobName = (TextView) view.findViewById(R.id.tv_recommendOne_jobName);
    //企业名称
    companyName = (TextView) view.findViewById(R.id.tv_recommendOne_companyName);
    //上班地址
    companyAddress = (TextView) view.findViewById(R.id.tv_recommendOne_companyAddress);
    //教育要求
    education = (TextView) view.findViewById(R.id.tv_recommendOne_education);
    //月薪
    salary = (TextView) view.findViewById(R.id.tv_recommendOne_moneySalary);    
    //推荐语、职责描述
    duty = (TextView) view.findViewById(R.id.tv_recommendOne_employee);
    //匹配度
    matchPercent = (TextView) view.findViewById(R.id.tv_recommendOne_percent);
    //发布日期
    sendTime = (TextView) view.findViewById(R.id.tv_recommendOne_sendTime);
    //星级评价
    stars = (RatingBar) view.findViewById(R.id.rb_recommendOne_stars);
    //选择框
    selectBox = (ImageView) view.findViewById(R.id.iv_select_position);
    // One listener instance serves every row and tells the rows apart only through the view tag
    // set during binding, so the tag must be set before a click can be handled.
    selectBox.setOnClickListener(adapter);
  }
}
