/*
 * Holds one user profile record as a serializable set of fields: display strings, int codes for
 * location, business and personal data, two follow fields and a visit timestamp. Every member is a
 * plain getter or setter, so nothing here checks that the codes are in range or agree with each
 * other.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class UCFollow implements Serializable {
	/**
	 * A long id; its setter writes it through the parameter uCID.
	 */
	private long UCID;
	private int followMe;
	private String nickName;
	private String fullName;
	private String portraitFID;
	private String curJobTitle;
	private int termType;
	private int jobYear;
	/**
	 * provID, cityID and countyID are set independently, so nothing keeps a county inside its city
	 * or a city inside its province.
	 */
	private int provID; 
	private int cityID;
	private int countyID;
	private String briefIntro;
	/**
	 * The fields from headCount through diploma are raw ints with no range check, so 0 is both the
	 * unset default and a value a setter may store.
	 */
	private int headCount;
	private int followState;
	private int bizType;
	private int bizClass;
	private int bizIndustry;
	private int gender;
	private int diploma;
	/**
	 * Stored as a String, unlike the long visitTime, so its format is whatever the setter
	 * received.
	 */
	private String birthDate;
	private long visitTime;
	
	public String getBirthDate() {
		return birthDate;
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
	public String getBriefIntro() {
		return briefIntro;
	}
	public int getCityID() {
		return cityID;
	}
	public int getCountyID() {
		return countyID;
	}
	public String getCurJobTitle() {
		return curJobTitle;
	}
	public int getDiploma() {
		return diploma;
	}
	public int getFollowMe() {
		return followMe;
	}
	public int getFollowState() {
		return followState;
	}
	public String getFullName() {
		return fullName;
	}
	public int getGender() {
		return gender;
	}
	public int getHeadCount() {
		return headCount;
	}
	public int getJobYear() {
		return jobYear;
	}
	public String getNickName() {
		return nickName;
	}
	public String getPortraitFID() {
		return portraitFID;
	}
	public int getProvID() {
		return provID;
	}
	public int getTermType() {
		return termType;
	}
	/**
	 * JavaBeans introspection names this property UCID, because both leading letters are upper
	 * case.
	 */
	public long getUCID() {
		return UCID;
	}
	public long getVisitTime() {
		return visitTime;
	}
	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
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
	public void setBriefIntro(String briefIntro) {
		this.briefIntro = briefIntro;
	}
	public void setCityID(int cityID) {
		this.cityID = cityID;
	}
	public void setCountyID(int countyID) {
		this.countyID = countyID;
	}
	public void setCurJobTitle(String curJobTitle) {
		this.curJobTitle = curJobTitle;
	}
	public void setDiploma(int diploma) {
		this.diploma = diploma;
	}
	public void setFollowMe(int followMe) {
		this.followMe = followMe;
	}
	public void setFollowState(int followState) {
		this.followState = followState;
	}
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
	public void setGender(int gender) {
		this.gender = gender;
	}
	public void setHeadCount(int headCount) {
		this.headCount = headCount;
	}
	public void setJobYear(int jobYear) {
		this.jobYear = jobYear;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setPortraitFID(String portraitFID) {
		this.portraitFID = portraitFID;
	}
	public void setProvID(int provID) {
		this.provID = provID;
	}
	public void setTermType(int termType) {
		this.termType = termType;
	}
	public void setUCID(long uCID) {
		UCID = uCID;
	}
	public void setVisitTime(long visitTime) {
		this.visitTime = visitTime;
	}

}
