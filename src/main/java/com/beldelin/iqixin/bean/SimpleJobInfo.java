/*
 * Carries a short job listing as a serializable record and adds two formatting helpers that turn
 * the stored salary bounds and reward deadline into display strings, while every other member only
 * stores and returns a value.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SimpleJobInfo implements Serializable {

	private static final long serialVersionUID = -7176318105692384234L;
	
	/**
	 * 公司名称
	 */
	private String FullName;

	/**
	 * 职位名称
	 */
	private String DutyTitle;

	/**
	 * 工作地点
	 */
	private String JobLoc;

	/**
	 * 最低工资，单位：元
	 */
	private int MinSalary;

	/**
	 * 最高工资，单位：元
	 */
	private int MaxSalary;

	/**
	 * 学历要求
	 */
	private String DipLoma;
	
	/**
	 *激励费
	 */
	private int RewardFee;
	
	/**
	 * 激励费截止边界
	 */
	private long RewardEnd;

	public String getDipLoma() {
		return DipLoma;
	}

	public String getDutyTitle() {
		return DutyTitle;
	}

	public String getFullName() {
		return FullName;
	}

	public String getJobLoc() {
		return JobLoc;
	}

	public int getMaxSalary() {
		return MaxSalary;
	}

	public int getMinSalary() {
		return MinSalary;
	}
	
	public long getRewardEnd() {
		return RewardEnd;
	}
	
	/**
	 * RewardEnd is treated as seconds and multiplied by 1000 to get milliseconds for Date, so
	 * 86400 becomes 86400000 ms and prints as "70-01-02" when the JVM default time zone is UTC,
	 * because the pattern is applied in the default zone; a new formatter is built on each call.
	 */
	public String getRewardEndFormat(){
		SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd");
		return format.format(new Date(RewardEnd*1000));
	}

	public int getRewardFee() {
		return RewardFee;
	}
	
	/**
	 * Joins the two bounds without checking their order, so MinSalary 3000 and MaxSalary 5000 give
	 * "3000-5000元/月", and unset fields give "0-0元/月".
	 */
	public String getSalaryRange(){
		String salary = MinSalary+"-"+MaxSalary+"元/月";
		return salary;
	}

	public void setDipLoma(String dipLoma) {
		DipLoma = dipLoma;
	}

	public void setDutyTitle(String dutyTitle) {
		DutyTitle = dutyTitle;
	}

	public void setFullName(String fullName) {
		FullName = fullName;
	}

	public void setJobLoc(String jobLoc) {
		JobLoc = jobLoc;
	}

	public void setMaxSalary(int maxSalary) {
		MaxSalary = maxSalary;
	}

	public void setMinSalary(int minSalary) {
		MinSalary = minSalary;
	}

	public void setRewardEnd(long rewardEnd) {
		RewardEnd = rewardEnd;
	}

	public void setRewardFee(int rewardFee) {
		RewardFee = rewardFee;
	}
	
	

}
