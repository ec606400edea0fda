/*
 * Holds one education record through plain accessors: college, department, major, a diploma code,
 * begin and end dates as strings, an ID and a cnLen value. It carries the same data as
 * EducationBackground except appEduBkID.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

/**教育背景列表解析*/
public class EduList implements Serializable{

    private String collegeName;
    private int eduBkID;
    /**
     * Dates are free strings. Nothing checks their format or that beginDate precedes endDate.
     */
    private String beginDate;
    private String endDate;
    private String major;
    private String department;
    private int cnLen;
    private int diploma;
    public String getBeginDate() {
		return beginDate;
	}
	/**
	 * The accessor name getCNLen maps to the bean property CNLen, not cnLen.
	 */
	public int getCNLen() {
		return cnLen;
	}
	
	public String getCollegeName() {
		return collegeName;
	}
	public String getDepartment() {
		return department;
	}
	public int getDiploma() {
		return diploma;
	}
	public int getEduBkID() {
		return eduBkID;
	}
	public String getEndDate() {
		return endDate;
	}
	public String getMajor() {
		return major;
	}
	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}
	public void setCNLen(int len) {
		cnLen = len;
	}
	public void setCollegeName(String collegeName) {
		this.collegeName = collegeName;
	}
	public void setDepartment(String department) {
		this.department = department;
	}
	public void setDiploma(int diploma) {
		this.diploma = diploma;
	}
	public void setEduBkID(int eduBkID) {
		this.eduBkID = eduBkID;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public void setMajor(String major) {
		this.major = major;
	}
}
