/*
 * Fills each row of a WorkExperience list through AbstractListAdapter's hooks. Every position uses
 * one layout, a WorkExperienceHolder finds the three text views once, and bindViewHolder writes an
 * entry into them. Empty fields are written as empty text, so a reused row never keeps an earlier
 * entry's values.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.WorkExperience;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;

/**
 * 工作经历列表Adapter: company, job title and the begin--end dates of each saved entry.
 */
public class WorkExperienceAdapter extends AbstractListAdapter<WorkExperience> {

    public WorkExperienceAdapter(Context context, List<WorkExperience> items) {
        super(context, items);
    }

    @Override
    protected int getItemLayout(int position) {
        return R.layout.workexperiencelist_lsv_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(int position, View view) {
        return new WorkExperienceHolder(this, view);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder_, WorkExperience item, int position) {
        // The cast holds because createViewHolder only ever makes a WorkExperienceHolder.
        WorkExperienceHolder holder = (WorkExperienceHolder) holder_;
        holder.corpName.setText(StringUtils.isEmpty(item.getCorpName()) ? "" : item.getCorpName());
        holder.jobTitle.setText(StringUtils.isEmpty(item.getJobTitle()) ? "" : item.getJobTitle());
        // The period joins the dates with "--": begin A and end B give "A--B", only A gives "A--",
        // only B gives "--B", and neither gives "".
        String period = "";
        if (!StringUtils.isEmpty(item.getBeginDate())) {
            period = item.getBeginDate() + "--";
        }
        if (!StringUtils.isEmpty(item.getEndDate())) {
            period = (period.endsWith("--") ? period : period + "--") + item.getEndDate();
        }
        holder.dateRange.setText(period);
    }

    static class WorkExperienceHolder extends BaseViewHolder {
        final TextView corpName;
        final TextView jobTitle;
        final TextView dateRange;

        WorkExperienceHolder(WorkExperienceAdapter adapter, View view) {
            super(adapter, view);
            corpName = (TextView) view.findViewById(R.id.txtv_WorkCorpName);
            jobTitle = (TextView) view.findViewById(R.id.txtv_WorkJobTitle);
            dateRange = (TextView) view.findViewById(R.id.txtv_WorkStartEndTime);
        }
    }
}
