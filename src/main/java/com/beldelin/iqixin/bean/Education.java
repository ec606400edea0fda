/*
 * Holds a school record as five strings (entry time, school, graduation time, major and education
 * level) with plain getters and setters.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

/**
 * 学历实体类
 */
public class Education implements Serializable{

	/**
	 * These fields have no access modifier, so any class in this package can read or write them
	 * directly, bypassing the setters.
	 */
	String entranceTime;//入学时间
	String schoolName;//学校名称
	String graduationTime;//毕业时间
	String professional;//专业
	/**
	 * The education level is free text here, unlike the int diploma code in the other education
	 * beans.
	 */
	String educationRecord;//学历
	public String getEducationRecord() {
		return educationRecord;
	}
	public String getEntranceTime() {
		return entranceTime;
	}
	public String getGraduationTime() {
		return graduationTime;
	}
	public String getProfessional() {
		return professional;
	}
	public String getSchoolName() {
		return schoolName;
	}
	public void setEducationRecord(String educationRecord) {
		this.educationRecord = educationRecord;
	}
	public void setEntranceTime(String entranceTime) {
		this.entranceTime = entranceTime;
	}
	public void setGraduationTime(String graduationTime) {
		this.graduationTime = graduationTime;
	}
	
	public void setProfessional(String professional) {
		this.professional = professional;
	}
	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}
	
}
