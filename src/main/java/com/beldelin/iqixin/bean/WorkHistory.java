/*
 * Serializable record of one job with the same fields as WorkExperience, except that salaryRange
 * takes the place of salary. Every field is a String or a primitive, so the whole object
 * serializes without other types. The accessors store and return values unchanged, with no
 * validation or conversion of dates, codes or IDs.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, Java derives one from the fields and methods. Any change to
 * them makes earlier serialized copies unreadable, because the derived IDs no longer match.
 */
public class WorkHistory implements Serializable{

	private long jobRecID;
	private int appJobRecID;
	/**
	 * Both dates are stored as raw strings; nothing here parses them or checks that beginDate
	 * comes before endDate.
	 */
	private String beginDate;
	private String endDate;
	private String corpName;
	private int bizType;
	private int corpSize;
	private int bizClass;
	private int bizIndustry;
	private String department;
	private int jobClass;
	private int jobSubClass;
	private int jobNo;
	private String jobTitle;
    private int salaryRange;
	private String jobDesc;
	private String audioFID;
	
	private long aDuration;
	private String mAudio;
	
	/**
	 * Because its first two letters are uppercase, bean introspection keeps the property name from
	 * this getter as ADuration rather than lowering it to aDuration.
	 */
	public long getADuration() {
		return aDuration;
	}
	public int getAppJobRecID() {
		return appJobRecID;
	}
	public String getAudioFID() {
		return audioFID;
	}
	public String getBeginDate() {
		return beginDate;
	}
	public int getBizClass() {
		return bizClass;
	}
	public int getBizIndustry() {
		return bizIndustry;
	}
	public int getBizType() {
		return bizType;
	}
	public String getCorpName() {
		return corpName;
	}
	public int getCorpSize() {
		return corpSize;
	}
	public String getDepartment() {
		return department;
	}
	
	public String getEndDate() {
		return endDate;
	}
	public int getJobClass() {
		return jobClass;
	}
	public String getJobDesc() {
		return jobDesc;
	}
	public int getJobNo() {
		return jobNo;
	}
	public long getJobRecID() {
		return jobRecID;
	}
	public int getJobSubClass() {
		return jobSubClass;
	}
	public String getJobTitle() {
		return jobTitle;
	}
	public int getSalaryRange() {
		return salaryRange;
	}
	/**
	 * The lowercase m after get makes the introspected property name mAudio.
	 */
	public String getmAudio() {
		return mAudio;
	}
	public void setADuration(long aDuration) {
		this.aDuration = aDuration;
	}
	public void setAppJobRecID(int appJobRecID) {
		this.appJobRecID = appJobRecID;
	}
	public void setAudioFID(String audioFID) {
		this.audioFID = audioFID;
	}
	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}
	public void setBizClass(int bizClass) {
		this.bizClass = bizClass;
	}
	public void setBizIndustry(int bizIndustry) {
		this.bizIndustry = bizIndustry;
	}
	public void setBizType(int bizType) {
		this.bizType = bizType;
	}
	public void setCorpName(String corpName) {
		this.corpName = corpName;
	}
	public void setCorpSize(int corpSize) {
		this.corpSize = corpSize;
	}
	public void setDepartment(String department) {
		this.department = department;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public void setJobClass(int jobClass) {
		this.jobClass = jobClass;
	}
	public void setJobDesc(String jobDesc) {
		this.jobDesc = jobDesc;
	}
	public void setJobNo(int jobNo) {
		this.jobNo = jobNo;
	}
	public void setJobRecID(long jobRecID) {
		this.jobRecID = jobRecID;
	}
	public void setJobSubClass(int jobSubClass) {
		this.jobSubClass = jobSubClass;
	}
	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}
	public void setSalaryRange(int salaryRange) {
		this.salaryRange = salaryRange;
	}
	public void setmAudio(String mAudio) {
		this.mAudio = mAudio;
	}
	
}
