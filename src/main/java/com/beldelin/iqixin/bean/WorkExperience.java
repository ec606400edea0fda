/*
 * Serializable record of one job: employer and department, begin and end dates, integer codes for
 * business and job classification, a title, a salary, a description and audio fields. Every field
 * is a String or a primitive, so Java serialization writes the whole object with no other types
 * involved. The accessors only store and return values; nothing is checked or converted.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and copies stored before the change then fail to deserialize.
 */
public class WorkExperience implements Serializable {

	private int appJobRecID;
	private long jobRecID;
	/**
	 * The dates are kept exactly as given; no format is checked, and no order between begin and
	 * end is enforced.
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
    private int salary;
	private String jobDesc;
	private String audioFID;
	
	private long aDuration;
	private String mAudio;
	
	
	
	/**
	 * Under the JavaBeans rule that keeps a name capitalized when its first two letters are both
	 * uppercase, this getter names the property ADuration, not aDuration.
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
	public int getSalary() {
		return salary;
	}
	/**
	 * Bean introspection reads this getter as the property mAudio.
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
	public void setSalary(int salary) {
		this.salary = salary;
	}
	public void setmAudio(String mAudio) {
		this.mAudio = mAudio;
	}
	
    
}
