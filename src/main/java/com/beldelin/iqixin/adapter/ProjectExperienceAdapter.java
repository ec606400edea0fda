/*
 * Binds project experience records into list rows through AbstractListAdapter: it gives the same
 * layout for every position, builds a ProjectExperienceHolder for each view, and in bindViewHolder
 * writes the project name and a date range. An empty name gives empty text.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.view.View;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.ProjectExperience;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;

public class ProjectExperienceAdapter extends AbstractListAdapter<ProjectExperience> {
    public ProjectExperienceAdapter(Context ctx, List<ProjectExperience> items) {
        super(ctx, items);
    }

    @Override
    protected int getItemLayout(int position) {
        return R.layout.projectexperiencelist_lsv_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(int position, View view) {
        return new ProjectExperienceHolder(this, view);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder_, ProjectExperience item, int position) {
        ProjectExperienceHolder holder = (ProjectExperienceHolder) holder_;

        if(!StringUtils.isEmpty(item.getProjName())){
            holder.projectName.setText(item.getProjName());
        }
        else{
            holder.projectName.setText("");
        }

        // Examples: begin "2018" with end "2019" gives "2018----2019"; begin only gives "2018--";
        // end only gives "--2019"; neither gives "".
        String beginEndDateStr = "";

        if (!StringUtils.isEmpty(item.getBegindate())) {
            beginEndDateStr = item.getBegindate() + "--";
        }

        if (!StringUtils.isEmpty(item.getEnddate())) {
            beginEndDateStr = beginEndDateStr + "--" + item.getEnddate();
        }

        holder.dateRange.setText(beginEndDateStr);
    }
}
