/*
 * Looks up the name and date range views of one project experience row once, in the constructor,
 * and keeps the owning adapter; BaseViewHolder also receives both.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

/** 项目经历列表的 ViewHolder */
class ProjectExperienceHolder extends BaseViewHolder {
  /** 项目名称 */
  TextView projectName;
  /** 项目日期范围 */
  TextView dateRange;

  /** 配合外部 adapter 使用 */
  final ProjectExperienceAdapter outerAdapter;

  public ProjectExperienceHolder(ProjectExperienceAdapter adapter, View view) {
    super(adapter, view);

    this.outerAdapter = adapter;

    projectName = (TextView) view.findViewById(R.id.txtv_ProjectName);
    dateRange = (TextView) view.findViewById(R.id.txtv_ProjectStartEndTime);
  }
}
