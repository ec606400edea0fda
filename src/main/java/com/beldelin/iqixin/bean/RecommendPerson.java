/*
 * Holds contact and job details for a recommended person and can fill them from either a
 * MyRewardInfo or an ObjPerson. Both copy methods write the same eight fields and leave RecmdObjID
 * untouched. As a result it keeps whatever was set before, or 0 on a new object.
 */
package com.beldelin.iqixin.bean;

import com.beldelin.iqixin.Activity.reward.bean.MyRewardInfo;

import java.io.Serializable;

public class RecommendPerson implements Serializable{
	/**
	 * Change this value only when old serialized data should be rejected.
	 */
	private static final long serialVersionUID = 6755704735764575294L;
	private String UserName;
	private String Phone;
	private String Email;
	private String JobTitle;
	private String JobStatus;
	private String RecmdDesc;
	private String CVFID;
	private long ObjUID;
	private long RecmdObjID;
	
	/**
	 * Builds a fresh instance and fills it from pers, so RecmdObjID stays 0 and only the eight
	 * copied fields are set.
	 */
	public static RecommendPerson copyFromObj(MyRewardInfo pers) {
		RecommendPerson ro = new RecommendPerson();
		ro.copyInfoFromObj(pers);
		return ro;
	}
	
	/**
	 * Each getter's result is assigned directly with no null check, overwriting earlier values. A
	 * null pers throws NullPointerException on the first getter call.
	 */
	public void copyInfoFromObj(MyRewardInfo pers){
		UserName = pers.getObjuname();
		Phone = pers.getObjphone();
		Email = pers.getObjemail();
		JobTitle = pers.getObjjobtitle();
		JobStatus = pers.getObjjobstatus();
		RecmdDesc = pers.getRecmdDesc();
		CVFID = pers.getCVFID();
		ObjUID = pers.getObjuid();
	}

	/**
	 * Same field mapping as the overload above, read from ObjPerson's getters. ObjRewardFee and
	 * the audio, video and attachment ids are not copied.
	 */
	public void copyInfoFromObj(ObjPerson pers){
		UserName = pers.getObjUName();
		Phone = pers.getObjPhone();
		Email = pers.getObjEMail();
		JobTitle = pers.getObjJobTitle();
		JobStatus = pers.getObjJobStatus();
		RecmdDesc = pers.getRecmdDesc();
		CVFID = pers.getCVFID();
		ObjUID = pers.getObjUID();
	}
	
	
	public String getCVFID() {
		return CVFID;
	}
	public String getEmail() {
		return Email;
	}
	public String getJobStatus() {
		return JobStatus;
	}
	public String getJobTitle() {
		return JobTitle;
	}
	public long getObjUID() {
		return ObjUID;
	}
	public String getPhone() {
		return Phone;
	}
	public String getRecmdDesc() {
		return RecmdDesc;
	}
	public long getRecmdObjID() {
		return RecmdObjID;
	}
	public String getUserName() {
		return UserName;
	}
	public void setCVFID(String cVFID) {
		CVFID = cVFID;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public void setJobStatus(String jobStatus) {
		JobStatus = jobStatus;
	}
	public void setJobTitle(String jobTitle) {
		JobTitle = jobTitle;
	}
	public void setObjUID(long objUID) {
		ObjUID = objUID;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public void setRecmdDesc(String recmdDesc) {
		RecmdDesc = recmdDesc;
	}
	public void setRecmdObjID(long recmdObjID) {
		RecmdObjID = recmdObjID;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}

	
}
