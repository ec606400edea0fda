/*
 * Holds the five TextViews of one application-record row, looked up once by id when the row is
 * created, so JobPositionAdapter3.bindViewHolder can set them directly on every bind.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

class JobPositionHolder extends BaseViewHolder {
    /**
     * These package-private fields are read directly by JobPositionAdapter3 after it casts the
     * holder.
     */
    TextView jobNameView;
    TextView companyNameView;
    TextView companyAddressView;
    TextView applyTimeView;
    TextView companyCheckView;

    public JobPositionHolder(JobPositionAdapter3 adapter, View view) {
        super(adapter, view);
        jobNameView = (TextView) view.findViewById(R.id.tv_applyJobName);
        companyNameView = (TextView) view.findViewById(R.id.tv_applyCompanyName);
        companyAddressView = (TextView) view.findViewById(R.id.tv_applyCompanyAddress);
        applyTimeView = (TextView) view.findViewById(R.id.tv_applyTime);
        companyCheckView = (TextView) view.findViewById(R.id.tv_applyCompanyCheck);

    }
}
