/*
 * Renders project experience entries as rows with name, date range, duty and description. getView
 * inflates a row only when none is recycled and keeps its text views in a ProjectViewHolder set as
 * the row's tag. Every field is rewritten on each call, so recycled rows carry no stale text.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.UserProject;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;

public class ProjectExperienceAdapter2 extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Held by reference; it must be non-null because getCount and getItem read it without checks.
	 */
	private List<UserProject> projects;

	public ProjectExperienceAdapter2(Context context, List<UserProject> list) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		projects = list;
	}

	@Override
	public int getCount() {
		return projects.size();
	}
	@Override
	public Object getItem(int position) {
		return projects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProjectViewHolder viewHolder = null;
		// A null convertView means there is no row to recycle, so the views are looked up once
		// here; later calls reuse the cached holder from the tag.
		if (convertView == null) {
			viewHolder = new ProjectViewHolder();
			convertView = inflater.inflate(
					R.layout.recordpreview_projectexperience_lsv_item, null);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.txtv_CorpName);
			viewHolder.dateView = (TextView) convertView
					.findViewById(R.id.txtv_BeginEndDate);
			viewHolder.dutyView = (TextView) convertView
					.findViewById(R.id.txtv_UserDuty);
			viewHolder.descView = (TextView) convertView
					.findViewById(R.id.txtv_ProjDesc);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ProjectViewHolder) convertView.getTag();
		}

		if (!StringUtils.isEmpty(projects.get(position).getProjName())) {
			viewHolder.nameView.setText(projects.get(position).getProjName());
		} else {
			viewHolder.nameView.setText("");
		}
		
		// Begin and end join as begin----end, e.g. 2015-01 and 2016-12 give 2015-01----2016-12; a
		// missing begin leaves a leading ----, and when both are missing the text is empty but the
		// view stays visible.
		String beginEndDate = "";
		if (!StringUtils.isEmpty(projects.get(position).getBegindate())) {
			beginEndDate = projects.get(position).getBegindate();
		}
		if (!StringUtils.isEmpty(projects.get(position).getEnddate())) {
			beginEndDate += "----" + projects.get(position).getEnddate();
		}
		// The raw date strings are logged under the BELDELIN tag on every bind.
		Logger.info("BELDELIN", "mListData.get(position).getBegindate()"+projects.get(position).getBegindate() );
		Logger.info("BELDELIN", "mListData.get(position).getEnddate()"+projects.get(position).getEnddate() );
		viewHolder.dateView.setText(beginEndDate);
		
		// The duty and description labels stay even when their values are empty, unlike the name,
		// which is blanked.
		if (!StringUtils.isEmpty(projects.get(position).getUserDuty())) {
			viewHolder.dutyView.setText("项目职责：" + projects.get(position).getUserDuty());
		} else {
			viewHolder.dutyView.setText("项目职责：");
		}
		
		if (!StringUtils.isEmpty(projects.get(position).getProjDesc())) {
			viewHolder.descView.setText("项目描述：" + projects.get(position).getProjDesc());
		} else {
			viewHolder.descView.setText("项目描述：");
		}
		
		return convertView;
	}

}
