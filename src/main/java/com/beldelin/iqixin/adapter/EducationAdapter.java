/*
 * Shows a list of education records, reusing each row view through an EducationHolder kept in the
 * view's tag. getView fills in the school name, a date range built from the begin and end dates, a
 * diploma label looked up in the EDUCATION category of ConstantDataUtil, and the department. Empty
 * values set empty text or hide the view. The list passed to the constructor is kept as given, so
 * getCount and getView read whatever it holds at call time.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.EduList;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.ConstantDataUtil.NormalConstCategory;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;

public class EducationAdapter extends BaseAdapter {
	private Context context;
	private List<EduList> items;
	private LayoutInflater inflater;
	
	public EducationAdapter(Context context, List<EduList> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EducationHolder holder;
		// Only a null convertView is inflated and has its views looked up; a recycled view gets
		// its holder back from the tag.
		if(convertView == null){
			holder = new EducationHolder();
			convertView = inflater.inflate(R.layout.recordpreview_education_lsv_item, null);
			holder.schoolName = (TextView)convertView.findViewById(R.id.txtv_SchoolName);
			holder.dateRange = (TextView)convertView.findViewById(R.id.txtv_BeginEndDate);
			holder.diploma = (TextView)convertView.findViewById(R.id.txtv_Diploma);
			holder.department = (TextView)convertView.findViewById(R.id.txtv_Department);
			convertView.setTag(holder);
		}else{
			holder = (EducationHolder)convertView.getTag();
		}

		if (!StringUtils.isEmpty(items.get(position).getCollegeName())) {
			holder.schoolName.setText(items.get(position).getCollegeName()) ;
		}
		else{
			holder.schoolName.setText("");
		}

		// Examples: begin "2010-09" with end "2014-07" gives "2010-09----2014-07"; begin only
		// gives "2010-09"; end only gives "----2014-07"; neither gives "".
		String beginEndDateStr = "";

		if (!StringUtils.isEmpty(items.get(position).getBeginDate())) {
			beginEndDateStr = items.get(position).getBeginDate();
		}
		if (!StringUtils.isEmpty(items.get(position).getEndDate())) {
			beginEndDateStr = beginEndDateStr + "----" + items.get(position).getEndDate();
		}

		   holder.dateRange.setText(beginEndDateStr);

		// A diploma code of zero or less hides the label without a lookup; a positive code whose
		// lookup returns an empty string also hides it.
		if (items.get(position).getDiploma() > 0) {
			String diplomaStr = ConstantDataUtil.getInstance().getStrByConstNum(context, NormalConstCategory.EDUCATION, items.get(position).getDiploma());

			if (!StringUtils.isEmpty(diplomaStr)) {
				holder.diploma.setText(diplomaStr);
				holder.diploma.setVisibility(View.VISIBLE);
			}
			else{
				holder.diploma.setVisibility(View.GONE);
			}
		}
		else{
			holder.diploma.setVisibility(View.GONE);
		}

		if (!StringUtils.isEmpty(items.get(position).getDepartment())) {
			holder.department.setText(items.get(position).getDepartment());
			holder.department.setVisibility(View.VISIBLE);
		}
		else{
			holder.department.setVisibility(View.GONE);
			holder.department.setText("");
		}

		return convertView;
	}
}
