/*
 * Fills one row of a job-application record list from a JobPosition: title, company nickname,
 * location with pay, a relative apply time and a coloured status badge. The adapter gives one row
 * layout for every view type and creates a JobPositionHolder for each new row, and bindViewHolder
 * writes every field on each bind.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;

public class JobPositionAdapter3 extends AbstractListAdapter<JobPosition> {


    public JobPositionAdapter3(Context context, List<JobPosition> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayout(int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return R.layout.applyjobrecord_lsv_item1;
    }

    @Override
    protected BaseViewHolder createViewHolder(int viewType, View convertView) {
        // The holder caches the row's five TextViews, so binding does no view lookups.
        return new JobPositionHolder(this, convertView);

    }

    /**
     * Each field is set in both branches, with text and the trailing icon cleared when data is
     * absent, so a reused row never shows the previous item's values.
     */
    @Override
    protected void bindViewHolder(BaseViewHolder basicHolder, JobPosition item, int position) {
        JobPositionHolder holder = (JobPositionHolder) basicHolder;
        if (!StringUtils.isEmpty(item.getDutyTitle())) {
            holder.jobNameView.setText(item.getDutyTitle());
        } else
            holder.jobNameView.setText("");

        if (!StringUtils.isEmpty(item.getNickName())) {
            holder.companyNameView.setText(item.getNickName());
        } else
            holder.companyNameView.setText("");
        // Only activityFlag 1 shows the fast-apply icon on the right of the title; any other value
        // removes it.
        if (item.getActivityFlag() == 1) {
            holder.jobNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.common_event_fastapplyjob, 0);
        } else
            holder.jobNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
                    0);

        if (!StringUtils.isEmpty(item.getJobLoc())) {

            // With a location, the line reads location, then " | ", then the pay from getMoney;
            // without one, only the pay is shown.
            String jobLocX = item.getJobLoc() + " | "
                    + item.getMoney(item);
            holder.companyAddressView.setText(jobLocX);
        } else
            holder.companyAddressView.setText("" + item.getMoney(item));
        // A time of 0 or below leaves the field blank instead of being formatted.
        if (item.getApplyTime() > 0) {
            holder.applyTimeView.setText(DateUtils.formatFriendlyTime(item.getApplyTime()));
        } else
            holder.applyTimeView.setText("");

        // applyState 0, 1 and 2 each choose their own label, colour and background. Every other
        // value falls to the last branch, which reuses state 0's colour and background with a
        // different label.
        if (item.getApplyState() == 0) {
            holder.companyCheckView.setText("投递成功");
            holder.companyCheckView.setPadding(10, 5, 10, 5);
            holder.companyCheckView.setTextColor(Color.rgb(118, 198, 102));
            holder.companyCheckView.setBackgroundResource(R.drawable.apply_havebeen_recommended);
        } else if (item.getApplyState() == 1) {
            holder.companyCheckView.setText("HR已查看");
            holder.companyCheckView.setPadding(10, 5, 10, 5);
            holder.companyCheckView.setTextColor(Color.rgb(106, 200, 224));
            holder.companyCheckView.setBackgroundResource(R.drawable.position_checked);

        } else if (item.getApplyState() == 2) {
            holder.companyCheckView.setText("未通过筛选");
            holder.companyCheckView.setPadding(10, 5, 10, 5);
            holder.companyCheckView.setTextColor(Color.rgb(204, 82, 62));
            holder.companyCheckView.setBackgroundResource(R.drawable.not_by_screening);
        } else {
            holder.companyCheckView.setText("企业未读");
            holder.companyCheckView.setPadding(10, 5, 10, 5);
            holder.companyCheckView.setTextColor(Color.rgb(118, 198, 102));
            holder.companyCheckView.setBackgroundResource(R.drawable.apply_havebeen_recommended);
        }
    }

}
