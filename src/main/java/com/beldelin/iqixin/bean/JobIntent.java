/*
 * Holds job preferences as a serializable bean. It carries the search state, a sync setting,
 * wished title, location text and province, city and county codes, job type, salary, industry and
 * a completion ratio. Every method is a plain getter or setter on one field.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class JobIntent implements Serializable{

	private int jobState;// 找工作状态
	private int synJobIntent;// 同步求职意向
	private String jobTitle;// 期望职位
	private String jobLoc;// 期望工作地点
	private int jobType;// 期望工作性质
	private int salary;// 期望月薪
	private int jobLocProv;// 期望工作省
	/**
	 * The jobLoc text and the three numeric location codes are set independently; nothing here
	 * derives one from the others or checks that they agree.
	 */
	private int jobLocCity;// 期望工作城市
	private int jobLocCounty;// 期望工作区县
	private int industry;//行业类型
	/**
	 * fillRatio is stored as given and never computed from the other fields here, so it does not
	 * follow them when they change.
	 */
	private int fillRatio;// 求职意向完成率

	public int getFillRatio() {
		return fillRatio;
	}

	public int getIndustry() {
		return industry;
	}

	public String getJobLoc() {
		return jobLoc;
	}

	public int getJobLocCity() {
		return jobLocCity;
	}

	public int getJobLocCounty() {
		return jobLocCounty;
	}

	public int getJobLocProv() {
		return jobLocProv;
	}

	public int getJobState() {
		return jobState;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public int getJobType() {
		return jobType;
	}

	public int getSalary() {
		return salary;
	}

	public int getSynJobIntent() {
		return synJobIntent;
	}

	public void setFillRatio(int fillRatio) {
		this.fillRatio = fillRatio;
	}

	public void setIndustry(int industry) {
		this.industry = industry;
	}

	public void setJobLoc(String jobLoc) {
		this.jobLoc = jobLoc;
	}

	public void setJobLocCity(int jobLocCity) {
		this.jobLocCity = jobLocCity;
	}

	public void setJobLocCounty(int jobLocCounty) {
		this.jobLocCounty = jobLocCounty;
	}

	public void setJobLocProv(int jobLocProv) {
		this.jobLocProv = jobLocProv;
	}

	public void setJobState(int jobState) {
		this.jobState = jobState;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public void setJobType(int jobType) {
		this.jobType = jobType;
	}

	public void setSalary(int salary) {
		this.salary = salary;
	}

	public void setSynJobIntent(int synJobIntent) {
		this.synJobIntent = synJobIntent;
	}

}
