/*
 * Holds the details of one reward recommendation as a mutable bean with plain getters and setters.
 * It converts those details into two other beans. getCandidateInfo copies the candidate-related
 * subset into a new CandidateInfo, and getMyRwdInfo copies the job, attachment and candidate
 * fields into a new MyRewardInfo. Each conversion call builds a new object from the field values
 * current at that moment. No setter checks or normalises its input, so nulls and zeros pass
 * through into both conversions unchanged.
 */
package com.beldelin.iqixin.Activity.reward.bean;

public class RewardDetailInfo {
	private int recmdtype;
	private int recmdid;

	private String AttachFID;
	private String AudioFID;
	private String VideoFID;
	private String CVFID;
	private String Attmime;
	private int Attsize;

	private int MinSalary;
	private int MaxSalary;
	private String FullName;
	private String DipLoma;
	private int JobYear;
	private String JobLoc;
	/**
	 * UpdateDate and RewardEnd are copied into MyRewardInfo as raw longs, with no conversion or
	 * formatting here.
	 */
	private long UpdateDate;
	private long RewardEnd;
	private String RecmdDesc;

	/**
	 * getCandidateInfo passes this value, not candidateId, to the CandidateInfo's setCandidateId.
	 */
	private int recmdobjid;
	/**
	 * Neither conversion reads this field; getCandidateInfo fills CandidateInfo's cndUid from
	 * objuid instead.
	 */
	private long cndUid;
	private String objuname;
	private long objuid;
	private String objemail;
	private String objphone;
	private String objjobstatus;
	private String objjobtitle;
	/**
	 * Copied unchanged into MyRewardInfo; unlike RewardListItem.getRewardfee, nothing here divides
	 * it by 100.
	 */
	private int objrewardfee;
	/**
	 * Reachable only through getCandidateId; neither getCandidateInfo nor getMyRwdInfo copies it.
	 */
	private long candidateId;

	private String AttTitle;
	private String CVTitle;

	/**
	 * This field and attachsize are separate from Attmime and Attsize. getMyRwdInfo copies only
	 * the latter pair, and getCandidateInfo copies neither pair.
	 */
	private String attachMIME;

	private int attachsize;

	public String getAttTitle() {
		return AttTitle;
	}

	public String getAttachFID() {
		return AttachFID;
	}

	public String getAttachMIME() {
		return attachMIME;
	}

	public int getAttachsize() {
		return attachsize;
	}

	public String getAttmime() {
		return Attmime;
	}

	public int getAttsize() {
		return Attsize;
	}

	public String getAudioFID() {
		return AudioFID;
	}

	public String getCVFID() {
		return CVFID;
	}

	public String getCVTitle() {
		return CVTitle;
	}

	public long getCandidateId() {
		return candidateId;
	}

	public CandidateInfo getCandidateInfo() {
		CandidateInfo info = new CandidateInfo();
		info.setJobStatus(objjobstatus);
		info.setAttachFid(AttachFID);
		info.setCvfid(CVFID);
		info.setEmial(objemail);
		info.setPhoneNumber(objphone);
		info.setRecentJob(objjobtitle);
		info.setUserName(objuname);
		info.setRecommendDesc(RecmdDesc);
		info.setCandidateId(recmdobjid);
		// The CandidateInfo's cndUid comes from objuid, so setCndUid on this bean has no effect on
		// the result.
		info.setCndUid(objuid);
		info.setRecmdid(recmdid);
		info.setCvtitle(CVTitle);
		return info;
	}

	public long getCndUid() {
		return cndUid;
	}

	public String getDipLoma() {
		return DipLoma;
	}

	public String getFullName() {
		return FullName;
	}

	public String getJobLoc() {
		return JobLoc;
	}

	public int getJobYear() {
		return JobYear;
	}

	public int getMaxSalary() {
		return MaxSalary;
	}

	public int getMinSalary() {
		return MinSalary;
	}

	/**
	 * Copies 26 of the 31 fields. It leaves out CVTitle, attachMIME, attachsize, cndUid and
	 * candidateId.
	 */
	public MyRewardInfo getMyRwdInfo() {
		MyRewardInfo item = new MyRewardInfo();
		item.setAttachFID(AttachFID);
		item.setAudioFID(AudioFID);
		item.setVideoFID(VideoFID);
		item.setCVFID(CVFID);
		item.setDipLoma(DipLoma);
		item.setFullName(FullName);
		item.setJobLoc(JobLoc);
		item.setJobYear(JobYear);
		item.setMaxSalary(MaxSalary);
		item.setMinSalary(MinSalary);
		item.setUpdateDate(UpdateDate);
		item.setRewardEnd(RewardEnd);
		item.setRecmdDesc(RecmdDesc);
		item.setObjuname(objuname);
		item.setObjuid(objuid);
		item.setObjemail(objemail);
		item.setObjphone(objphone);
		item.setObjjobstatus(objjobstatus);
		item.setObjjobtitle(objjobtitle);
		item.setObjrewardfee(objrewardfee);
		item.setRecmdtype(recmdtype);
		item.setRecmdid(recmdid);
		item.setRecmdobjid(recmdobjid);
		item.setAttTitle(AttTitle);
		item.setAttmime(Attmime);
		item.setAttSize(Attsize);
		return item;
	}

	public String getObjemail() {
		return objemail;
	}

	public String getObjjobstatus() {
		return objjobstatus;
	}

	public String getObjjobtitle() {
		return objjobtitle;
	}

	public String getObjphone() {
		return objphone;
	}

	public int getObjrewardfee() {
		return objrewardfee;
	}

	public long getObjuid() {
		return objuid;
	}

	public String getObjuname() {
		return objuname;
	}

	public String getRecmdDesc() {
		return RecmdDesc;
	}

	public int getRecmdid() {
		return recmdid;
	}

	public int getRecmdobjid() {
		return recmdobjid;
	}

	public int getRecmdtype() {
		return recmdtype;
	}

	public long getRewardEnd() {
		return RewardEnd;
	}

	public long getUpdateDate() {
		return UpdateDate;
	}

	public String getVideoFID() {
		return VideoFID;
	}

	public void setAttTitle(String attTitle) {
		AttTitle = attTitle;
	}

	public void setAttachFID(String attachFID) {
		AttachFID = attachFID;
	}

	public void setAttachMIME(String attachMIME) {
		this.attachMIME = attachMIME;
	}

	public void setAttachsize(int attachsize) {
		this.attachsize = attachsize;
	}

	public void setAttmime(String attmime) {
		Attmime = attmime;
	}

	public void setAttsize(int attsize) {
		Attsize = attsize;
	}

	public void setAudioFID(String audioFID) {
		AudioFID = audioFID;
	}

	public void setCVFID(String cVFID) {
		CVFID = cVFID;
	}

	public void setCVTitle(String cVTitle) {
		CVTitle = cVTitle;
	}

	public void setCandidateId(long candidateId) {
		this.candidateId = candidateId;
	}

	public void setCndUid(long cndUid) {
		this.cndUid = cndUid;
	}

	public void setDipLoma(String dipLoma) {
		DipLoma = dipLoma;
	}

	public void setFullName(String fullName) {
		FullName = fullName;
	}

	public void setJobLoc(String jobLoc) {
		JobLoc = jobLoc;
	}

	public void setJobYear(int jobYear) {
		JobYear = jobYear;
	}

	public void setMaxSalary(int maxSalary) {
		MaxSalary = maxSalary;
	}

	public void setMinSalary(int minSalary) {
		MinSalary = minSalary;
	}

	public void setObjemail(String objemail) {
		this.objemail = objemail;
	}

	public void setObjjobstatus(String objjobstatus) {
		this.objjobstatus = objjobstatus;
	}

	public void setObjjobtitle(String objjobtitle) {
		this.objjobtitle = objjobtitle;
	}

	public void setObjphone(String objphone) {
		this.objphone = objphone;
	}

	public void setObjrewardfee(int objrewardfee) {
		this.objrewardfee = objrewardfee;
	}

	public void setObjuid(long objuid) {
		this.objuid = objuid;
	}

	public void setObjuname(String objuname) {
		this.objuname = objuname;
	}

	public void setRecmdDesc(String recmdDesc) {
		RecmdDesc = recmdDesc;
	}

	public void setRecmdid(int recmdid) {
		this.recmdid = recmdid;
	}

	public void setRecmdobjid(int recmdobjid) {
		this.recmdobjid = recmdobjid;
	}

	public void setRecmdtype(int recmdtype) {
		this.recmdtype = recmdtype;
	}

	public void setRewardEnd(long rewardEnd) {
		RewardEnd = rewardEnd;
	}

	public void setUpdateDate(long updateDate) {
		UpdateDate = updateDate;
	}

	public void setVideoFID(String videoFID) {
		VideoFID = videoFID;
	}

}
