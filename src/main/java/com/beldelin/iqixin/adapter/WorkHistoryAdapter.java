/*
 * Shows a person's work history entries as list rows and hides any field that has no value.
 * getView inflates a row once and caches its views in a WorkHistoryViewHolder stored as the row's
 * tag. On every call it sets visibility for each field and text for each field it shows. Numeric
 * codes for company type, size and business class are turned into labels through ConstantDataUtil.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.WorkHistory;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.ConstantDataUtil.DBConstCategory;
import com.beldelin.iqixin.utils.ConstantDataUtil.NormalConstCategory;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;

public class WorkHistoryAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Held by reference; it must be non-null because getCount and getItem read it without checks.
	 */
	private List<WorkHistory> histories;

	public WorkHistoryAdapter(Context context, List<WorkHistory> list) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		histories = list;
	}

	@Override
	public int getCount() {
		return histories.size();
	}

	@Override
	public Object getItem(int position) {
		return histories.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
    	WorkHistoryViewHolder viewHolder = null;
		// A null convertView means there is no row to recycle, so the nine views are looked up
		// once here; later calls take the cached holder from the tag.
		if (convertView == null) {
			viewHolder = new WorkHistoryViewHolder();
			convertView = inflater.inflate(
					R.layout.recordpreview_workhistory_lsv_item, null);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.txtv_CorpName); 
			viewHolder.bizTypeView = (TextView) convertView.findViewById(R.id.txtv_BizType);
			viewHolder.corpSizeView = (TextView) convertView.findViewById(R.id.txtv_CorpSize);
			viewHolder.bizClassView = (TextView) convertView.findViewById(R.id.txtv_BizClass);
			viewHolder.dateView = (TextView) convertView
					.findViewById(R.id.txtv_BeginEndDate);
			viewHolder.departmentView = (TextView) convertView.findViewById(R.id.txtv_Department);
			viewHolder.jobTitleView = (TextView) convertView.findViewById(R.id.txtv_JobTitle);
			viewHolder.salaryView = (TextView) convertView.findViewById(R.id.txtv_SalaryRange);
			viewHolder.descView = (TextView) convertView.findViewById(R.id.txtv_JobDesc);
			convertView.setTag(viewHolder);
		} else {
					viewHolder = (WorkHistoryViewHolder)convertView.getTag();
		}
		// Each field below follows the same rule: when there is a value, the view is filled and
		// shown, otherwise it is set GONE so the row collapses.
		if (!StringUtils.isEmpty(histories.get(position).getCorpName())) {
			viewHolder.nameView.setText(histories.get(position).getCorpName());
			viewHolder.nameView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.nameView.setVisibility(View.GONE);
		}
		// Codes of zero or below count as unset; a positive code whose lookup yields an empty
		// label is hidden as well.
		if(histories.get(position).getBizType() > 0){
			String Corptype = ConstantDataUtil.getInstance().getStrByConstNum(context,NormalConstCategory.CORP_TYPE,histories.get(position).getBizType());
			if (!StringUtils.isEmpty(Corptype)) {
				viewHolder.bizTypeView.setText(Corptype);
				viewHolder.bizTypeView.setVisibility(View.VISIBLE);
			}else{
				viewHolder.bizTypeView.setVisibility(View.GONE);
			}
		}else{
			viewHolder.bizTypeView.setVisibility(View.GONE);
		}
		if(histories.get(position).getCorpSize() > 0){
			String Corpsize = ConstantDataUtil.getInstance().getStrByConstNum(context,NormalConstCategory.CORP_PERSON_NUM,histories.get(position).getCorpSize());
			if (!StringUtils.isEmpty(Corpsize)) {
				viewHolder.corpSizeView.setText(Corpsize);
				viewHolder.corpSizeView.setVisibility(View.VISIBLE);
			}else{
				viewHolder.corpSizeView.setVisibility(View.GONE);
			}
		}else{
			viewHolder.corpSizeView.setVisibility(View.GONE);
		}
		// Business class uses the database constant category through getConsVal, unlike type and
		// size, which use the normal constant tables with the context.
		if(histories.get(position).getBizClass() > 0){
			String Bizclass = ConstantDataUtil.getInstance().getConsVal(DBConstCategory.BIZCLASS,histories.get(position).getBizClass());
			if (!StringUtils.isEmpty(Bizclass)) {
				viewHolder.bizClassView.setText(Bizclass);
				viewHolder.bizClassView.setVisibility(View.VISIBLE);
			}else{
				viewHolder.bizClassView.setVisibility(View.GONE);
			}
		}else{
			viewHolder.bizClassView.setVisibility(View.GONE);
		}
		
		// Dates join as begin----end, e.g. 2010-03 and 2013-07 give 2010-03----2013-07; with only
		// an end date the text starts with ----, and with neither date the view is hidden.
		String beginEndDate = "";
		if (!StringUtils.isEmpty(histories.get(position).getBeginDate())) {
			beginEndDate = histories.get(position).getBeginDate();
		}
		if (!StringUtils.isEmpty(histories.get(position).getEndDate())) {
			beginEndDate += "----" + histories.get(position).getEndDate();
		}
		if (!StringUtils.isEmpty(beginEndDate)) {
			viewHolder.dateView.setText(beginEndDate);
			viewHolder.dateView.setVisibility(View.VISIBLE);
		}else{
			viewHolder.dateView.setVisibility(View.GONE);
		}
		if (!StringUtils.isEmpty(histories.get(position).getDepartment())) {
			viewHolder.departmentView.setText(histories.get(position).getDepartment());
			viewHolder.departmentView.setVisibility(View.VISIBLE);
		}else{
			viewHolder.departmentView.setVisibility(View.GONE);
		}
		if (!StringUtils.isEmpty(histories.get(position).getJobTitle())) {
			viewHolder.jobTitleView.setText(histories.get(position).getJobTitle());
			viewHolder.jobTitleView.setVisibility(View.VISIBLE);
		}else{
			viewHolder.jobTitleView.setVisibility(View.GONE);
		}
		
		// The salary range is shown as its raw number, not as a looked-up label; zero or below
		// hides it.
		if (histories.get(position).getSalaryRange() > 0) {
			viewHolder.salaryView.setText(String.valueOf(histories.get(position).getSalaryRange()));
			viewHolder.salaryView.setVisibility(View.VISIBLE);
		}else{
			viewHolder.salaryView.setVisibility(View.GONE);
		}
		if (!StringUtils.isEmpty(histories.get(position).getJobDesc())) {
			viewHolder.descView.setText( histories.get(position).getJobDesc());
			viewHolder.descView.setVisibility(View.VISIBLE);
		}else{
			// This field's text is cleared as well as hidden, unlike the other fields, which keep
			// their old text while GONE.
			viewHolder.descView.setText("");
			viewHolder.descView.setVisibility(View.GONE);
		}

		return convertView;
	}

}
