/*
 * Carries one education entry with the same fields as EduList plus appEduBkID. All access is plain
 * get and set with no validation.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

/**教育背景返回的list*/
public class EducationBackground implements Serializable{

	private int cnLen;
	private String collegeName;
    private int eduBkID;
    /**
     * Independent of eduBkID. Both start at 0, and neither setter touches the other.
     */
    private int appEduBkID;
    /**
     * endDate and beginDate are unparsed strings, so comparing or sorting them depends on the
     * format the filler uses.
     */
    private String endDate;
    private String beginDate;
	private String department;
    private int diploma;
    private String major;
	public int getAppEduBkID() {
		return appEduBkID;
	}
	public String getBeginDate() {
		return beginDate;
	}
	/**
	 * The accessor getCNLen gives the bean property CNLen.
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
	public void setAppEduBkID(int appEduBkID) {
		this.appEduBkID = appEduBkID;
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
