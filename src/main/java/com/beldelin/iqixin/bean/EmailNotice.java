package com.beldelin.iqixin.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 邮件通知信息
 */
public class EmailNotice implements Serializable {
	/**
	 * No serialVersionUID is declared, so changing fields breaks reading earlier serialized
	 * instances.
	 */
	private String email;
	private String emailBody;
	private String emailTitle;
	private int staffID;
	private long ucid;	
	public String getEmail() {
		return email;
	}
	public String getEmailBody() {
		return emailBody;
	}
	public String getEmailTitle() {
		return emailTitle;
	}
	public int getStaffID() {
		return staffID;
	}
	/**
	 * Exposed as property UCID. ucid is a long while staffID is an int.
	 */
	public long getUCID() {
		return ucid;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setEmailBody(String emailBody) {
		this.emailBody = emailBody;
	}
	public void setEmailTitle(String emailTitle) {
		this.emailTitle = emailTitle;
	}
	public void setStaffID(int staffID) {
		this.staffID = staffID;
	}
	public void setUCID(long ucid) {
		this.ucid = ucid;
	}

	/**
	 * The JSON of the notice: the service hands the task's "EmailNotice" value to the native as
	 * its toString(), and every caller puts this bean there.
	 */
	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}
}
