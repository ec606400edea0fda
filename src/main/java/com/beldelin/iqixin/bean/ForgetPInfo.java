/*
 * Holds a password-reset request: mobile and mail fields, the new password, an SMS code and a type
 * code, each stored independently.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

/**忘记密码（手机/邮箱）*/
public class ForgetPInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String mobile;
	private String userPass; //新密码
	private String sMSVCode;
	/**
	 * Nothing here ties vType to which of mobile or mail is filled. Both can be set at once.
	 */
	private int vType;
	private String mail;
	public String getMail() {
		return mail;
	}
	public String getMobile() {
		return mobile;
	}
	public String getSMSVCode() {
		return sMSVCode;
	}
	public String getUserPass() {
		return userPass;
	}
	public int getVType() {
		return vType;
	}
	public void setMail(String mail) {
		this.mail = mail;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setSMSVCode(String sMSVCode) {
		this.sMSVCode = sMSVCode;
	}
	public void setUserPass(String userPass) {
		this.userPass = userPass;
	}
	public void setVType(int vType) {
		this.vType = vType;
	}
}
