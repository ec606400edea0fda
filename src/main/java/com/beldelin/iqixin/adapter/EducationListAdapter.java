/*
 * Fills education-background rows with the school name, degree label and study period through the
 * AbstractListAdapter holder pattern. getItemLayout picks the row layout, createViewHolder wraps
 * the row in an EducationViewHolder, and bindViewHolder copies one EducationBackground into it.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.view.View;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.EducationBackground;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;

/**
 *
 * 教育背景列表Adapter
 *
 */
public class EducationListAdapter extends AbstractListAdapter<EducationBackground> {

    public EducationListAdapter(Context context, List<EducationBackground> items){
        super(context,items);
    }

    @Override
    protected int getItemLayout(int position) {
        return R.layout.educationbackgroundlist_lsv_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(int position, View view) {

        return new EducationViewHolder(this,view);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, EducationBackground item, int position) {
        EducationViewHolder educationHolder =  (EducationViewHolder)holder;

        if(!StringUtils.isEmpty(item.getCollegeName()))
            educationHolder.schoolNameText.setText(item.getCollegeName());
        else
            educationHolder.schoolNameText.setText("");

        // The diploma code is turned into display text through ConstantDataUtil's education table.
        String degree = ConstantDataUtil.getInstance().getStrByConstNum(context, ConstantDataUtil.NormalConstCategory.EDUCATION,item.getDiploma());
        educationHolder.degreeText.setText(degree);
        String periodOfTime = "";
        // Both dates give "begin--end", only a begin date gives "begin--", only an end date gives
        // "--end", and neither gives an empty string; the endsWith check stops a second separator
        // from being added after a begin date.
        if(!StringUtils.isEmpty(item.getBeginDate())){
            periodOfTime = item.getBeginDate()+"--";
        }
        if(!StringUtils.isEmpty(item.getEndDate())){
            periodOfTime = (periodOfTime.endsWith("--") ? periodOfTime : periodOfTime+"--")+item.getEndDate();
        }
        educationHolder.timeRangeText.setText(periodOfTime);
    }
}
