/*
 * Holds the contents of a job start notice: start time, position ID and title, place, route,
 * contact person, phone, email, and opening and closing texts. All values are set and read through
 * plain accessors.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

/**入职通知*/
public class InductionNotice implements Serializable {

	/**
	 * Declared as 1L, so Java serialization matches streams of this class across compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * A raw long whose unit and epoch are not fixed here. The accessors are getIViewTime and
	 * setIViewTime, so the bean property is IViewTime.
	 */
	private long iViewTime; //入职时间
	/**
	 * dutyID and dutyTitle are not linked. Changing one leaves the other as it was.
	 */
	private int dutyID;//职位ID
	private String dutyTitle; // 职位
	private String address; // 入职地点
	private String trafficRoute; // 交通路线
	private String contact; // 联系人
	private String phone; // 联系人电话
	private String email; // 联系邮箱
	private String welcome; //欢迎加入
	private String suffixText; //结尾文字
	
	public String getAddress() {
		return address;
	}
	public String getContact() {
		return contact;
	}
	public int getDutyID() {
		return dutyID;
	}
	public String getDutyTitle() {
		return dutyTitle;
	}
	public String getEmail() {
		return email;
	}
	public long getIViewTime() {
		return iViewTime;
	}
	public String getPhone() {
		return phone;
	}
	public String getSuffixText() {
		return suffixText;
	}
	public String getTrafficRoute() {
		return trafficRoute;
	}
	public String getWelcome() {
		return welcome;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}
	public void setDutyID(int dutyID) {
		this.dutyID = dutyID;
	}
	public void setDutyTitle(String dutyTitle) {
		this.dutyTitle = dutyTitle;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setIViewTime(long viewTime) {
		iViewTime = viewTime;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setSuffixText(String suffixText) {
		this.suffixText = suffixText;
	}
	public void setTrafficRoute(String trafficRoute) {
		this.trafficRoute = trafficRoute;
	}
	public void setWelcome(String welcome) {
		this.welcome = welcome;
	}

}
