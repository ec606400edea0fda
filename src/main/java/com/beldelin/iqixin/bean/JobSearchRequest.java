/*
 * Gathers the criteria of a job search into a serializable bean: text such as keyword, title and
 * location, region and type IDs, salary and date bounds, paging values, a search type and two
 * lists of SearchConstant. Each field goes through a plain accessor pair that stores the value as
 * given. Any defaults are Java's zero, false and null, and nothing checks that bounds are ordered
 * or that lists are non-null.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class JobSearchRequest implements Serializable{
	private String nickName,portraitFID;
	private String jobTitle;
	private int jobType;
	/**
	 * An int here, while JobPosition keeps corpID as a long, so copying from a position needs a
	 * narrowing cast for large IDs.
	 */
	private int corpID;
	/**
	 * Stored separately from minSalary, maxSalary and salaryRange, and no code here derives one
	 * from another.
	 */
	private int saraly;
	private int dutyID;
	private long searchID;
	/**
	 * rStartDate and rEndDate are set through setRStartDate and setREndDate, whose parameters are
	 * named bDate and eDate. Nothing enforces start before end.
	 */
	private long rStartDate;
	private long rEndDate;
	private String dutyTitle;
	private String dutyDesc;
	private long issueDate;
	private String jobLoc;
	private String keyWord;
	
	private int jobYear;
	private int provID;
	private int cityID;
	private int countyID;
	private int jobExp;
	/**
	 * Spelled diploma here, while JobPosition uses dipLoma, so copying properties by name between
	 * the two classes will not match this field.
	 */
	private int diploma;
	private int headCount;
	private int bizType;
	/**
	 * startIndex and getNum are taken as given, including zero or negative values.
	 */
	private int startIndex;
	private int getNum;
	private int salaryRange;
	private int jobTime;
	private int minSalary;
	private int maxSalary;
	private int applyCount;
	private int rewardFlag;
	private int rdMoney;
	/**
	 * The setter is setChecked and the getter is getIsChecked. JavaBeans introspection therefore
	 * sees a write-only checked property and a separate read-only isChecked property, not one
	 * read-write property.
	 */
	private boolean isChecked;
	private int searchType;//搜索类型
	/**
	 * Both lists are kept by reference: the setters store the caller's list and the getters return
	 * it, so edits made after setting reach this request. Both are null until set.
	 */
	private ArrayList<SearchConstant> bizIndustryList;//所属行业
	private ArrayList<SearchConstant> jobNoList;//职位名称
	
	public int getApplyCount() {
		return applyCount;
	}
	public ArrayList<SearchConstant> getBizIndustryList() {
		return bizIndustryList;
	}
	public int getBizType() {
		return bizType;
	}
	public int getCityID() {
		return cityID;
	}
	public int getCorpID() {
		return corpID;
	}
	public int getCountyID() {
		return countyID;
	}
	public int getDiploma() {
		return diploma;
	}
	public String getDutyDesc() {
		return dutyDesc;
	}
	public int getDutyID() {
		return dutyID;
	}
	public String getDutyTitle() {
		return dutyTitle;
	}
	public int getGetNum() {
		return getNum;
	}
	public int getHeadCount() {
		return headCount;
	}
	public boolean getIsChecked() {
		return isChecked;
	}
	public long getIssueDate() {
		return issueDate;
	}
	public int getJobExp() {
		return jobExp;
	}
	public String getJobLoc() {
		return jobLoc;
	}
	public ArrayList<SearchConstant> getJobNoList() {
		return jobNoList;
	}
	public int getJobTime() {
		return jobTime;
	}
	public String getJobTitle() {
		return jobTitle;
	}
	public int getJobType() {
		return jobType;
	}
	public int getJobYear() {
		return jobYear;
	}
	public String getKeyWord() {
		return keyWord;
	}
	public int getMaxSalary() {
		return maxSalary;
	}
	public int getMinSalary() {
		return minSalary;
	}
	public String getNickName() {
		return nickName;
	}
	public String getPortraitFID() {
		return portraitFID;
	}
	public int getProvID() {
		return provID;
	}
	public long getREndDate() {
		return rEndDate;
	}
	public long getRStartDate() {
		return rStartDate;
	}
	public int getRdMoney() {
		return rdMoney;
	}
	public int getRewardFlag() {
		return rewardFlag;
	}
	public int getSalaryRange() {
		return salaryRange;
	}
	public int getSaraly() {
		return saraly;
	}
	public long getSearchID() {
		return searchID;
	}
	public int getSearchType() {
		return searchType;
	}
	public int getStartIndex() {
		return startIndex;
	}
	public void setApplyCount(int applyCount) {
		this.applyCount = applyCount;
	}
	public void setBizIndustryList(ArrayList<SearchConstant> bizIndustryList) {
		this.bizIndustryList = bizIndustryList;
	}
	public void setBizType(int bizType) {
		this.bizType = bizType;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	public void setCityID(int cityID) {
		this.cityID = cityID;
	}
	public void setCorpID(int corpID) {
		this.corpID = corpID;
	}
	public void setCountyID(int countyID) {
		this.countyID = countyID;
	}
	public void setDiploma(int diploma) {
		this.diploma = diploma;
	}
	public void setDutyDesc(String dutyDesc) {
		this.dutyDesc = dutyDesc;
	}
	public void setDutyID(int dutyID) {
		this.dutyID = dutyID;
	}
	public void setDutyTitle(String dutyTitle) {
		this.dutyTitle = dutyTitle;
	}
	public void setGetNum(int getNum) {
		this.getNum = getNum;
	}
	public void setHeadCount(int headCount) {
		this.headCount = headCount;
	}
	public void setIssueDate(long issueDate) {
		this.issueDate = issueDate;
	}
	public void setJobExp(int jobExp) {
		this.jobExp = jobExp;
	}
	public void setJobLoc(String jobLoc) {
		this.jobLoc = jobLoc;
	}
	public void setJobNoList(ArrayList<SearchConstant> jobNoList) {
		this.jobNoList = jobNoList;
	}
	public void setJobTime(int jobTime) {
		this.jobTime = jobTime;
	}
	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}
	public void setJobType(int jobType) {
		this.jobType = jobType;
	}
	public void setJobYear(int jobYear) {
		this.jobYear = jobYear;
	}
	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}
	public void setMaxSalary(int maxSalary) {
		this.maxSalary = maxSalary;
	}
	public void setMinSalary(int minSalary) {
		this.minSalary = minSalary;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setPortraitFID(String portraitFID) {
		this.portraitFID = portraitFID;
	}
	public void setProvID(int provID) {
		this.provID = provID;
	}
	public void setREndDate(long eDate) {
		rEndDate = eDate;
	}
	public void setRStartDate(long bDate) {
		rStartDate = bDate;
	}
	public void setRdMoney(int rdMoney) {
		this.rdMoney = rdMoney;
	}
	public void setRewardFlag(int rewardFlag) {
		this.rewardFlag = rewardFlag;
	}
	public void setSalaryRange(int salaryRange) {
		this.salaryRange = salaryRange;
	}
	public void setSaraly(int saraly) {
		this.saraly = saraly;
	}
	public void setSearchID(long searchID) {
		this.searchID = searchID;
	}
	public void setSearchType(int searchType) {
		this.searchType = searchType;
	}
	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

}
