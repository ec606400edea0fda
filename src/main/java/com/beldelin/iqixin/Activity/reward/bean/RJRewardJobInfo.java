/*
 * Job posting that also carries a reward end time and a fee, adding display formatters for both on
 * top of RJJobInfo.
 */
package com.beldelin.iqixin.Activity.reward.bean;

import com.beldelin.iqixin.utils.DateUtils;

public class RJRewardJobInfo extends RJJobInfo {
	
	private long rewardend;
	private int rewardfee;
	
	public String getRewardEndFormat(){
		return DateUtils.formatDate(rewardend);
	}
	public String getRewardFeeFormat(){
		// Integer division by 100 truncates, e.g. 9999 gives 99元.
		return String.valueOf(rewardfee/100)+"元";
	}
	public long getRewardend() {
		return rewardend;
	}
	public int getRewardfee() {
		return rewardfee;
	}
	public void setRewardend(long rewardend) {
		this.rewardend = rewardend;
	}
	public void setRewardfee(int rewardfee) {
		this.rewardfee = rewardfee;
	}
	
	
}
