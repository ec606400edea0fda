/*
 * Holds job-seeking preferences through plain accessors: industry and salary codes, a location
 * name with province, city and county IDs, a title name with its ID, and job type and status.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

/**求职意向参数*/
public class GetJobIntentGetdata implements Serializable{

	private int industry; //所属行业
	/**
	 * Names and their IDs are stored separately. Setting jobLoc or jobTitle does not update the
	 * matching ID fields, and the reverse holds too.
	 */
	private String jobLoc; //求职地名称
	private int cJobLocProv; //求职地区省id
	private int cJobLocCity;//求职地区城市id
	private int cJobLocCounty;//求职地区县ID
	private String jobTitle; //求职职位
	private int cJobTitle; //求职职位ID
	private int salaryRange; //期望薪资
	/**
	 * Unlike the other fields this one is public, so it can be read or written without getJobType
	 * and setJobType.
	 */
	public int JobType;       //求职类型
	private int jobStatus; //求职状态
	public int getCJobLocCity() {
		return cJobLocCity;
	}
	public int getCJobLocCounty() {
		return cJobLocCounty;
	}
	public int getCJobLocProv() {
		return cJobLocProv;
	}
	public int getCJobTitle() {
		return cJobTitle;
	}
	public int getIndustry() {
		return industry;
	}
	public String getJobLoc() {
		return jobLoc;
	}
	public int getJobStatus() {
		return jobStatus;
	}
	public String getJobTitle() {
		return jobTitle;
	}
	public int getJobType() {
		return JobType;
	}
	public int getSalaryRange() {
		return salaryRange;
	}
	public void setCJobLocCity(int jobLocCity) {
		cJobLocCity = jobLocCity;
	}
	public void setCJobLocCounty(int jobLocCounty) {
		cJobLocCounty = jobLocCounty;
	}
	public void setCJobLocProv(int jobLocProv) {
		cJobLocProv = jobLocProv;
	}
	/**
	 * The int parameter shares its name with the String field jobTitle, but it is assigned to
	 * cJobTitle. The String field is left untouched.
	 */
	public void setCJobTitle(int jobTitle) {
		cJobTitle = jobTitle;
	}
	public void setIndustry(int industry) {
		this.industry = industry;
	}
	public void setJobLoc(String jobLoc) {
		this.jobLoc = jobLoc;
	}
	public void setJobStatus(int jobStatus) {
		this.jobStatus = jobStatus;
	}
	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}
	public void setJobType(int jobType) {
		JobType = jobType;
	}
	public void setSalaryRange(int salaryRange) {
		this.salaryRange = salaryRange;
	}
}
