/*
 * Fills job list rows from RJJobInfo entries. Each row shows the company, the location joined to
 * the update date, the job title with an urgent icon when flagged, and a salary range text. The
 * layout, holder and binding overrides plug into AbstractListAdapter, and the two text helpers are
 * public so other code can build the same strings.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.reward.bean.RJJobInfo;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;

public class JobListAdapter extends AbstractListAdapter<RJJobInfo> {
	
	/**
	 * Loaded once in the constructor and shared by every urgent row.
	 */
	private Drawable urgentIcon;
	
	public JobListAdapter(Context context, List<RJJobInfo> list) {
		super(context, list);
		urgentIcon = context.getResources().getDrawable(R.drawable.isurgent);
	}

	@Override
	protected int getItemLayout(int position) {
		return R.layout.new_job_list_item;
	}

	@Override
	protected BaseViewHolder createViewHolder(int position, View convertView) {
		return new JobViewHolder(this, convertView);
	}
	
	/**
	 * Joins location and update date with " | " and drops whichever part is blank, so location "A"
	 * with a blank date gives "A". When both are blank it returns null.
	 */
	public String getLocationAndDate(RJJobInfo info) {
		if (StringUtils.isBlank(info.getJobloc()) && StringUtils.isBlank(info.getUpdateDateFormat())) {
			return null;
		} else if (StringUtils.isBlank(info.getJobloc())) {
			return info.getUpdateDateFormat();
		} else if (StringUtils.isBlank(info.getUpdateDateFormat())) {
			return info.getJobloc();
		} else {
			return info.getJobloc() + " | " +  info.getUpdateDateFormat();
		}
	}

	@Override
	protected void bindViewHolder(BaseViewHolder baseHolder, RJJobInfo item, int position) {
		JobViewHolder holder = (JobViewHolder) baseHolder;
		
		holder.companyView.setText(item.getCorpName());
		holder.locationView.setText(getLocationAndDate(item));
		holder.titleView.setText(item.getDutytitle());
		holder.salaryView.setText(getSalaryText(item));
		
		// The else branch clears the icon because holders are reused; without it, a row that was
		// urgent would keep the icon.
		if (item.getIsurgent() == 1) {
			holder.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, urgentIcon, null);
		} else {
			holder.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
		
		// The cast assumes the salary view sits in a RelativeLayout. The rule pins the view to the
		// parent's right edge, and setLayoutParams applies the change.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.salaryView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        holder.salaryView.setLayoutParams(params);
	}
	
	/**
	 * Chooses a format by which bounds are zero or below 1000. With int values: 0 and 0 give 面议, 0
	 * and 800 give 800元/月, 500 and 800 give 500-800元/月, 500 and 8000 give 1千元以下-8k/月, and 3000 and
	 * 8000 give 3-8k/月.
	 */
	public String getSalaryText(RJJobInfo info) {
		if (info.getMinsalary() == 0 && info.getMaxsalary() == 0) {
			return "面议";
		}
		if (info.getMinsalary() == 0) {
			if (info.getMaxsalary() < 1000) {
				return info.getMaxsalary() + "元/月";
			} else {
				return info.getMaxsalary() / 1000 + "k/月";
			}
		}
		if (info.getMaxsalary() == 0) {
			if (info.getMinsalary() < 1000) {
				return info.getMinsalary() + "元/月";
			} else {
				return info.getMinsalary() / 1000 + "k/月";
			}
		}
		if (info.getMinsalary() < 1000 && info.getMaxsalary() < 1000) {
			return "" + info.getMinsalary() + "-" + info.getMaxsalary() + "元/月";
		}
		if (info.getMinsalary() < 1000) {
			return "1千元以下-" + info.getMaxsalary()/1000 + "k/月";
		}
		if (info.getMaxsalary() < 1000) {
			return info.getMinsalary()/1000f + "-" + info.getMaxsalary()/1000f + "k/月";
		}
		return info.getMinsalary()/1000 + "-" + info.getMaxsalary() / 1000 + "k/月";
	}

	/**
	 * Returns the adapter's own list object, so changes to it change what the adapter shows.
	 */
	public List<RJJobInfo> getJobList() {
		return items;
	}
}
