/*
 * Looks up the views of a recommended-job row once, when the row is created, so binding code can
 * set job name, company, address, salary and the urgent icon without repeated findViewById calls;
 * unlike the follow-list holder it attaches no click listener.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

/**
 *
 * 推荐职位列表项viewholder
 *
 */

class RecommendJobViewHolder extends BaseViewHolder {
    TextView jobNameView;
    TextView companyNameView;
    TextView addressView;
    TextView salaryView;
    ImageView urgentIcon;
    final JobPositionAdapter2 adapter11;

    public RecommendJobViewHolder(JobPositionAdapter2 adapter, View itemView) {
        super(adapter, itemView);
        adapter11 = adapter;
        jobNameView = (TextView) itemView.findViewById(R.id.tv_recommendOne_jobName);
        companyNameView = (TextView) itemView.findViewById(R.id.tv_recommendOne_companyName);
        addressView = (TextView) itemView.findViewById(R.id.tv_recommendOne_companyAddress);
        salaryView = (TextView) itemView.findViewById(R.id.tv_recommendOne_salary);
        urgentIcon = (ImageView) itemView.findViewById(R.id.iv_isurgent);
    }

}
