/*
 * Represents one job entry in a reward list, with plain accessors and three derived display
 * values. The issue date is formatted through DateUtils, the lure text falls back to the job
 * description, and the monthly salary pair is turned into a range string. getRewardfee returns the
 * stored fee divided by 100 rather than the raw value.
 */
package com.beldelin.iqixin.Activity.reward.bean;

import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.StringUtils;

public class RewardListItem {
	private long corpid; // 公司ID

	private String diploma; // 学历要求

	private String dutydesc; // 职位描述

	private int dutyid; // 职位ID

	private String dutylure; // 职位诱惑

	private String dutytitle; // 职位名称

	private String fullname;

	private long issuedate; // 职位发布时间

	private String jobloc; // 工作地点

	private int maxsalary; // 最大月薪

	private int minsalary; // 最小月薪

	private String nickname;

	private String portraitfid;

	private long rewardfee; // 悬赏费用

	public long getCorpid() {
		return corpid;
	}

	public String getDiploma() {
		return diploma;
	}

	public String getDutydesc() {
		return dutydesc;
	}

	public int getDutyid() {
		return dutyid;
	}

	public String getDutylure() {
		return dutylure;
	}

	public String getDutytitle() {
		return dutytitle;
	}

	public String getFullname() {
		return fullname;
	}

	public String getIssueDateForamt() {
		return DateUtils.formatDate(issuedate);
	}

	public long getIssuedate() {
		return issuedate;
	}

	public String getJobloc() {
		return jobloc;
	}

	/**
	 * StringUtils.isEmpty decides the choice: when dutylure counts as empty, dutydesc is returned
	 * even if it is itself empty or null.
	 */
	public String getLureOrDesc() {
		return StringUtils.isEmpty(dutylure) ? dutydesc : dutylure;
	}

	public int getMaxsalary() {
		return maxsalary;
	}

	public int getMinsalary() {
		return minsalary;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPortraitfid() {
		return portraitfid;
	}

	public long getRewardfee() {
		// Integer division drops the remainder, so a stored fee of 1250 returns 12 and 99 returns
		// 0. The setter takes an int, so the stored long never exceeds the int range.
		return rewardfee / 100;
	}

	/**
	 * Both zero gives "面议". Both non-zero gives, for example, 5000 and 8000 as "5000-8000/月". If
	 * exactly one is non-zero, the sum is that value alone, so 0 and 8000 give "8000/月".
	 */
	public String getSalaryRange() {
		String salaryRange = "";
		if (minsalary == 0 && maxsalary == 0) {
			salaryRange = "面议";
		} else if (minsalary != 0 && maxsalary != 0) {
			salaryRange = minsalary + "-" + maxsalary + "/月";
		} else {
			salaryRange = (minsalary + maxsalary) + "/月";
		}
		return salaryRange;
	}

	public void setCorpid(long corpid) {
		this.corpid = corpid;
	}

	public void setDiploma(String diploma) {
		this.diploma = diploma;
	}

	public void setDutydesc(String dutydesc) {
		this.dutydesc = dutydesc;
	}

	public void setDutyid(int dutyid) {
		this.dutyid = dutyid;
	}

	public void setDutylure(String dutylure) {
		this.dutylure = dutylure;
	}

	public void setDutytitle(String dutytitle) {
		this.dutytitle = dutytitle;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public void setIssuedate(long issuedate) {
		this.issuedate = issuedate;
	}

	public void setJobloc(String jobloc) {
		this.jobloc = jobloc;
	}

	public void setMaxsalary(int maxsalary) {
		this.maxsalary = maxsalary;
	}

	public void setMinsalary(int minsalary) {
		this.minsalary = minsalary;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPortraitfid(String portraitfid) {
		this.portraitfid = portraitfid;
	}

	public void setRewardfee(int rewardfee) {
		this.rewardfee = rewardfee;
	}
}
