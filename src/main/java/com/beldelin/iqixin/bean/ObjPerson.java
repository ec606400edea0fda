/*
 * Holds a person record: user id and name, job title, phone, email, job status, an int reward fee,
 * file ids for audio, video, attachment and CV, and a description text.
 * RecommendPerson.copyInfoFromObj reads the name, contact, job, description, CV and id fields from
 * it. The reward fee and the audio, video and attachment ids are not carried over by that copy.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class ObjPerson implements Serializable{
	/**
	 * Keep this value unchanged, or previously serialized ObjPerson data fails to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -5097608273301850636L;
	private long ObjUID;
	private String ObjUName;
	private String ObjJobTitle ;
	private String ObjPhone;
	private String ObjEMail ;
	private String ObjJobStatus ;
	/**
	 * The fee is an int, so it cannot hold fractional amounts, and it reads as 0 until set.
	 */
	private int ObjRewardFee ;
	private String AudioFID ;
	private String VideoFID ;
	private String AttachFID ;
	private String RecmdDesc ;
	private String CVFID ;
	
	public String getAttachFID() {
		return AttachFID;
	}
	public String getAudioFID() {
		return AudioFID;
	}
	public String getCVFID() {
		return CVFID;
	}
	public String getObjEMail() {
		return ObjEMail;
	}
	public String getObjJobStatus() {
		return ObjJobStatus;
	}
	public String getObjJobTitle() {
		return ObjJobTitle;
	}
	public String getObjPhone() {
		return ObjPhone;
	}
	public int getObjRewardFee() {
		return ObjRewardFee;
	}
	public long getObjUID() {
		return ObjUID;
	}
	public String getObjUName() {
		return ObjUName;
	}
	public String getRecmdDesc() {
		return RecmdDesc;
	}
	public String getVideoFID() {
		return VideoFID;
	}
	public void setAttachFID(String attachFID) {
		AttachFID = attachFID;
	}
	public void setAudioFID(String audioFID) {
		AudioFID = audioFID;
	}
	public void setCVFID(String cVFID) {
		CVFID = cVFID;
	}
	public void setObjEMail(String objEMail) {
		ObjEMail = objEMail;
	}
	public void setObjJobStatus(String objJobStatus) {
		ObjJobStatus = objJobStatus;
	}
	public void setObjJobTitle(String objJobTitle) {
		ObjJobTitle = objJobTitle;
	}
	public void setObjPhone(String objPhone) {
		ObjPhone = objPhone;
	}
	public void setObjRewardFee(int objRewardFee) {
		ObjRewardFee = objRewardFee;
	}
	public void setObjUID(long objUID) {
		ObjUID = objUID;
	}
	public void setObjUName(String objUName) {
		ObjUName = objUName;
	}
	public void setRecmdDesc(String recmdDesc) {
		RecmdDesc = recmdDesc;
	}
	public void setVideoFID(String videoFID) {
		VideoFID = videoFID;
	}
	
	
	
}
