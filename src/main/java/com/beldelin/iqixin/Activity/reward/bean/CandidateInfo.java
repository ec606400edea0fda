/*
 * Serializable holder of one candidate's contact, job and attachment details, filled either by
 * setters or by one of two static factories that copy fields from a MyRewardInfo or a
 * RecommendPerson. Each factory copies a different subset of fields and leaves the rest at Java
 * defaults, so which getters return data depends on the factory that built the object.
 */
package com.beldelin.iqixin.Activity.reward.bean;

import com.beldelin.iqixin.bean.RecommendPerson;

import java.io.Serializable;

public class CandidateInfo implements Serializable {
	
	private String attachFid;
	private String attachMIME;
	private int attachsize;
	private String atttitle;
	private String cvfid;
	/**
	 * Set in both factories from the source's object uid (getObjuid or getObjUID), separate from
	 * candidateId.
	 */
	private long cndUid;
	
	private String cvtitle;
	private String emial;
	private String jobStatus;
	private String phoneNumber;
	private String recentJob;
	/**
	 * Filled only by the MyRewardInfo factory; it stays 0 for candidates built from a
	 * RecommendPerson.
	 */
	private long recmdid;
	private String recommendDesc;
	/**
	 * Taken from the source's recommended-object id; from MyRewardInfo this is an int widened to
	 * long.
	 */
	private long candidateId;
	private String userName;
	public String getAttachFid() {
		return attachFid;
	}
	public String getAttachMIME() {
		return attachMIME;
	}
	public int getAttachsize() {
		return attachsize;
	}
	public String getAtttitle() {
		return atttitle;
	}
	public long getCandidateId() {
		return candidateId;
	}
	public long getCndUid() {
		return cndUid;
	}
	public String getCvfid() {
		return cvfid;
	}
	public String getCvtitle() {
		return cvtitle;
	}
	public String getEmial() {
		return emial;
	}
	public String getJobStatus() {
		return jobStatus;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public String getRecentJob() {
		return recentJob;
	}
	public long getRecmdid() {
		return recmdid;
	}
	public String getRecommendDesc() {
		return recommendDesc;
	}
	public String getUserName() {
		return userName;
	}
	public void setAttachFid(String attachFid) {
		this.attachFid = attachFid;
	}
	public void setAttachMIME(String attachMIME) {
		this.attachMIME = attachMIME;
	}
	public void setAttachsize(int attachsize) {
		this.attachsize = attachsize;
	}
	public void setAtttitle(String atttitle) {
		this.atttitle = atttitle;
	}
	public void setCandidateId(long candidateId) {
		this.candidateId = candidateId;
	}
	public void setCndUid(long cndUid) {
		this.cndUid = cndUid;
	}
	public void setCvfid(String cvfid) {
		this.cvfid = cvfid;
	}
	public void setCvtitle(String cvtitle) {
		this.cvtitle = cvtitle;
	}
	public void setEmial(String emial) {
		this.emial = emial;
	}
	public void setJobStatus(String jobStatus) {
		this.jobStatus = jobStatus;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public void setRecentJob(String recentJob) {
		this.recentJob = recentJob;
	}
	public void setRecmdid(long recmdid) {
		this.recmdid = recmdid;
	}
	public void setRecommendDesc(String recommendDesc) {
		this.recommendDesc = recommendDesc;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	/**
	 * Copies status, attachment fid, contact, recent job title, name, description and the three
	 * ids from a reward record. cvfid, attachMIME, attachsize and atttitle are not set and stay
	 * null or 0. A null info throws NullPointerException at the first getter call.
	 */
	public static CandidateInfo createBy(MyRewardInfo info) {
		CandidateInfo candidateinfo = new CandidateInfo();

		candidateinfo.setJobStatus(info.getObjjobstatus());
		candidateinfo.setAttachFid(info.getAttachFID());
		candidateinfo.setEmial(info.getObjemail());
		candidateinfo.setPhoneNumber(info.getObjphone());
		candidateinfo.setRecentJob(info.getObjjobtitle());
		candidateinfo.setUserName(info.getObjuname());
		candidateinfo.setRecommendDesc(info.getRecmdDesc());
		candidateinfo.setCandidateId(info.getRecmdobjid());
		candidateinfo.setCndUid(info.getObjuid());
		candidateinfo.setRecmdid(info.getRecmdid());
		return candidateinfo;

}
	/**
	 * Builds from a recommended person, taking cvfid instead of attachFid. recmdid stays 0 and the
	 * attachment fields stay unset. A null argument throws NullPointerException.
	 */
	public static CandidateInfo createBy(RecommendPerson recommendPerson) {
		CandidateInfo info=new CandidateInfo();
		
		info.setJobStatus(recommendPerson.getJobStatus());
		info.setCvfid(recommendPerson.getCVFID());
		info.setEmial(recommendPerson.getEmail());
		info.setPhoneNumber(recommendPerson.getPhone());
		info.setRecentJob(recommendPerson.getJobTitle());
		info.setUserName(recommendPerson.getUserName());
		info.setRecommendDesc(recommendPerson.getRecmdDesc());
		info.setCandidateId(recommendPerson.getRecmdObjID());
		info.setCndUid(recommendPerson.getObjUID());
		return info;
	}
}
