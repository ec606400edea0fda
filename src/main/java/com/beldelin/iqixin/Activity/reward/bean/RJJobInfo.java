/*
 * Job posting record with company names, duty, location, salary bounds, dates and flags, whose few
 * derived getters pick or clean values for display. Unlike the other reward beans it is not
 * Serializable, and RJRewardJobInfo extends it with a reward end time and fee.
 */
package com.beldelin.iqixin.Activity.reward.bean;

import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.StringUtils;

public class RJJobInfo {
	private String fullname;
	private String nickname;
	private long corpid;
	private String portraitfid;
	private int dutyid;
	private String dutytitle;
	private String jobloc;
	private long updatedate;
	private long issuedate;
	private int maxsalary;
	private int minsalary;
	/**
	 * Stored and returned as raw ints; nothing in this class maps their values.
	 */
	private int isurgent;
	private int rewardflag;
	/**
	 * Prefers nickname and falls back to fullname when StringUtils.isEmpty reports the nickname
	 * empty; fullname is returned as it is, even if null.
	 */
	public String getCorpName() {
		String title;
		if(StringUtils.isEmpty(nickname)) {
			title = fullname;
		} else {
			title = nickname;
		}
		return title;
	}
	public long getCorpid() {
		return corpid;
	}
	public int getDutyid() {
		return dutyid;
	}
	public String getDutytitle() {
		return dutytitle;
	}
	public String getFullname() {
		return fullname;
	}
	/**
	 * Uses the same DateUtils.formatDate helper as getUpdateDateFormat, so both dates share one
	 * format.
	 */
	public String getIssudateFormat(){
		return DateUtils.formatDate(issuedate);
	}
	public long getIssuedate() {
		return issuedate;
	}
	public int getIsurgent() {
		return isurgent;
	}
	public String getJobloc() {
		// Null is returned unchanged. Otherwise leading and trailing whitespace is stripped, so
		// the stored value keeps its spaces while callers see the trimmed one.
		if(jobloc!=null){
			return jobloc.trim();//去掉首尾空格
		}
		return jobloc;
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
	public int getRewardflag() {
		return rewardflag;
	}
	public String getUpdateDateFormat(){
		return DateUtils.formatDate(updatedate);
	}
	public long getUpdatedate() {
		return updatedate;
	}
	public void setCorpid(long corpid) {
		this.corpid = corpid;
	}
	public void setDutyid(int dutyid) {
		this.dutyid = dutyid;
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
	public void setIsurgent(int isurgent) {
		this.isurgent = isurgent;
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
	public void setRewardflag(int rewardflag) {
		this.rewardflag = rewardflag;
	}
	public void setUpdatedate(long updatedate) {
		this.updatedate = updatedate;
	}
}
