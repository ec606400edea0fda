/*
 * Holds the three text views of one education row, looking them up once when the holder is built
 * from the inflated row.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

/**
 * 教育背景列表项布局
 *
 */
class EducationViewHolder extends BaseViewHolder {

    TextView schoolNameText;
    TextView degreeText;
    TextView timeRangeText;

    /**
     * The row layout must contain all three ids, or the matching fields stay null.
     */
    public EducationViewHolder(EducationListAdapter adapter,View viewLayout) {
        super(adapter,viewLayout);
        schoolNameText = (TextView)  viewLayout.findViewById(R.id.txtv_Education_SchoolName);
        degreeText = (TextView)  viewLayout.findViewById(R.id.txtv_Education_Degree);
        timeRangeText = (TextView)  viewLayout.findViewById(R.id.txtv_Education_StartEndTime);
    }
}
