/*
 * Looks up a company row's views once per holder and keeps them in fields for
 * CompanyListAdapter.bindViewHolder to fill. The casts assume the view types in company_lsv_item,
 * where an ImageView, for example, must sit under each imgv_ id.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

class CompanyViewHolder extends BaseViewHolder {

    final CompanyListAdapter adapter4;
    ImageView portrait;
    TextView name;
    TextView followButton;
    TextView address;
    ImageView addressLine;
    TextView scale;
    ImageView scaleLine;
    TextView industry;
    TextView fans;
    TextView comment;
    View fansLayout;
    View commentLayout;
    View shareLayout;

    public CompanyViewHolder(CompanyListAdapter adapter, View view) {
        super(adapter, view);
        this.adapter4 = adapter;

        portrait = (ImageView) view
                .findViewById(R.id.imgv_CompanyHeadPicture);
        name = (TextView) view.findViewById(R.id.txtv_CompanyName);
        followButton = (TextView) view
                .findViewById(R.id.txtv_AttentionOrNot);
        // The adapter handles this click in its onClick through the txtv_AttentionOrNot case, and
        // reads the CorpInfo from this view's tag.
        followButton.setOnClickListener(adapter);
        address = (TextView) view
                .findViewById(R.id.txtv_CompanyAddress);
        addressLine = (ImageView) view
                .findViewById(R.id.imgv_CompanyAddressLine);
        scale = (TextView) view.findViewById(R.id.txtv_CompanyScale);
        scaleLine = (ImageView) view
                .findViewById(R.id.imgv_CompanyScaleLine);
        industry = (TextView) view
                .findViewById(R.id.txtv_CompanyIndustry);
        fans = (TextView) view.findViewById(R.id.txtv_CompanyFans);
        comment = (TextView) view.findViewById(R.id.txtv_CompanyComment);
        fansLayout = view.findViewById(R.id.linel_CompanyFans);
        commentLayout = view
                .findViewById(R.id.linel_CompanyComment);
        shareLayout = view.findViewById(R.id.linel_ShareCompany);
    }
}
