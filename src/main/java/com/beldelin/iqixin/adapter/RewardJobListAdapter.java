/*
 * Fills rows for reward jobs from RJRewardJobInfo entries, reusing the job list row layout with
 * its own holder. Each row gets the title with an urgent icon when flagged, the location with the
 * reward deadline, the company name joined to the salary range, and the reward fee beside a reward
 * icon. The salary rules match JobListAdapter.getSalaryText.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.reward.bean.RJRewardJobInfo;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;

public class RewardJobListAdapter extends AbstractListAdapter<RJRewardJobInfo> {

	/**
	 * Both icons and the padding are read once in the constructor and shared by all rows.
	 */
	private Drawable rewardIcon;
	private Drawable urgentIcon;
	private int iconPadding;
	
	public RewardJobListAdapter(Context context, List<RJRewardJobInfo> list) {
		super(context, list);
		rewardIcon = context.getResources().getDrawable(R.drawable.reward_shang);
		urgentIcon = context.getResources().getDrawable(R.drawable.isurgent);
		// getDimension gives the size in pixels as a float, which the cast truncates to int.
		iconPadding = (int) context.getResources().getDimension(R.dimen.reward_item_padding);
	}

	@Override
	protected int getItemLayout(int position) {
		return R.layout.new_job_list_item;
	}

	@Override
	protected BaseViewHolder createViewHolder(int position, View convertView) {
		return new JobViewHolder2(this, convertView);
	}
	
	/**
	 * For example, corp "C" with salaries 0 and 0 gives "C | 面议".
	 */
	public String getCompanyAndFee(RJRewardJobInfo info) {
	    return info.getCorpName() + " | " + getSalaryText(info);
    }
	
	/**
	 * Divides the fee by 100 and appends 元; for an int fee of 5050 this gives 50元, dropping the
	 * remainder.
	 */
	private String getFeeText(RJRewardJobInfo info) {
        return info.getRewardfee() / 100 + "元";
    }

    @Override
	protected void bindViewHolder(BaseViewHolder baseHolder, RJRewardJobInfo item, int position) {
		JobViewHolder2 holder = (JobViewHolder2) baseHolder;

		holder.jobName.setText(item.getDutytitle());
		holder.locationTime.setText(getLocationAndDeadline(item));
		holder.corpName.setText(getCompanyAndFee(item));
		// Clearing the icon in the else branch keeps a recycled holder from carrying it over from
		// an urgent row.
		if (item.getIsurgent() == 1) {
		    holder.jobName.setCompoundDrawablesWithIntrinsicBounds(null, null, urgentIcon, null);
		} else {
		    holder.jobName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
		// The fee, not the salary, goes in the salary view, with the reward icon on its left at
		// iconPadding spacing.
		holder.salary.setText(getFeeText(item));
		holder.salary.setCompoundDrawablesWithIntrinsicBounds(rewardIcon, null, null, null);
		holder.salary.setCompoundDrawablePadding(iconPadding);
	}
	
	/**
	 * Works like the job list's location text but labels the deadline. A blank location gives only
	 * the labelled deadline, a blank deadline gives only the location, and both blank give null.
	 */
	public String getLocationAndDeadline(RJRewardJobInfo info) {
		if (StringUtils.isBlank(info.getJobloc()) && StringUtils.isBlank(info.getRewardEndFormat())) {
			return null;
		} else if (StringUtils.isBlank(info.getJobloc())) {
			return "截至日期:" + info.getRewardEndFormat();
		} else if (StringUtils.isBlank(info.getRewardEndFormat())) {
			return info.getJobloc();
		} else {
			return info.getJobloc() + " | " +  "截至日期:" + info.getRewardEndFormat();
		}
	}
	
	/**
	 * Same branches as JobListAdapter.getSalaryText. For example, 0 and 5000 give 5k/月, and 3000
	 * and 800 use float division to give 3.0-0.8k/月.
	 */
	public String getSalaryText(RJRewardJobInfo info) {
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
     * Returns the list the adapter shows, not a copy.
     */
    public List<RJRewardJobInfo> getJobList() {
        return items;
    }
}
