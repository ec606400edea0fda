/*
 * Holds the views of one company search result row, looked up once from the inflated row so
 * binding can skip repeated findViewById calls. The follow button's clicks go to the adapter
 * itself, so one listener serves every row and must work out which row was clicked.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

class InfoViewHolder extends BaseViewHolder
{
	final CompanySearchResultAdapter owner;
	
	ImageView headPicture;
	TextView name;
	TextView attentionButton;
	TextView address;
	ImageView addressLine;
	TextView scale;
	TextView industry;
	TextView views;
	TextView fans;
	TextView comment;
	View viewsLayout; // 主页
	View fansLayout; // 粉丝
	View commentLayout; // 评论

	public InfoViewHolder(CompanySearchResultAdapter adapter, View convertView)
	{
		super(adapter, convertView);
		owner = adapter;
		
		headPicture = (ImageView) convertView.findViewById(R.id.imgv_CompanyHeadPicture);
		name = (TextView) convertView.findViewById(R.id.txtv_CompanyName);
		attentionButton = (TextView) convertView.findViewById(R.id.txtv_AttentionOrNot);
		// The adapter is the listener for every row's follow button, so any per-row data it needs
		// must be found from the clicked view.
		attentionButton.setOnClickListener(adapter);
		address = (TextView) convertView.findViewById(R.id.txtv_CompanyAddress);
		addressLine = (ImageView) convertView.findViewById(R.id.imgv_CompanyAddressLine);
		scale = (TextView) convertView.findViewById(R.id.txtv_CompanyScale);
		industry = (TextView) convertView.findViewById(R.id.txtv_CompanyIndustry);
		views = (TextView) convertView.findViewById(R.id.txtv_CompanyViews);
		fans = (TextView) convertView.findViewById(R.id.txtv_CompanyFans);
		comment = (TextView) convertView.findViewById(R.id.txtv_CompanyComment);
		viewsLayout = convertView.findViewById(R.id.linel_CompanyViews);
		fansLayout = convertView.findViewById(R.id.linel_CompanyFans);
		commentLayout = convertView.findViewById(R.id.linel_CompanyComment);
	}
}
