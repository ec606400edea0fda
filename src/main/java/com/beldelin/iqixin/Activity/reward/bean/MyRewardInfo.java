/*
 * Serializable record of one reward recommendation: the job side (title, location, diploma, salary
 * bounds, years) and the recommended person's contact and attachment ids. A few getters turn raw
 * numbers into display strings. These derived getters only read fields and keep no state of their
 * own, so they reflect the latest setter calls. CandidateInfo.createBy copies a subset of these
 * fields into a candidate.
 */
package com.beldelin.iqixin.Activity.reward.bean;

import com.beldelin.iqixin.utils.DateUtils;

import java.io.Serializable;

public class MyRewardInfo implements Serializable{
		private int AttSize;
		private String AttTitle;
		private String AttachFID;
		private String Attmime;
		private String AudioFID;
		private String CVFID;
		private String DipLoma;
		private String FullName;
		private String JobLoc;
		private int JobYear;
		/**
		 * Salary bounds; getSalaryRange treats 0 in either one as that bound being absent.
		 */
		private int MaxSalary;
		private int MinSalary;
		private String objemail;
		private String objjobstatus;
		private String objjobtitle;
		private int objrewardfee;
		private String objphone;
		private long objuid;
		private String objuname;
		private String RecmdDesc;
		/**
		 * Held as ints here and widened to long when copied into CandidateInfo.
		 */
		private int recmdid;
		private int recmdobjid;
		private int recmdtype;
		/**
		 * Passed unchanged to DateUtils.formatDate by getRewardEndDateFormat, the same way
		 * UpdateDate is used.
		 */
		private long RewardEnd;
		private long UpdateDate;
		private String VideoFID;
		public int getAttSize() {
			return AttSize;
		}
		public String getAttTitle() {
			return AttTitle;
		}
		public String getAttachFID() {
			return AttachFID;
		}
		public String getAttmime() {
			return Attmime;
		}
		public String getAudioFID() {
			return AudioFID;
		}
		public String getCVFID() {
			return CVFID;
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
		/**
		 * Appends the fixed 年 suffix to the raw count with no special case for zero, e.g. 3 gives
		 * 3年 and 0 gives 0年.
		 */
		public String getJobYearFormat() {
			return JobYear+"年";
		}
		public int getMaxSalary() {
			return MaxSalary;
		}
		public int getMinSalary() {
			return MinSalary;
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
		public String getRewardEndDateFormat(){
			return DateUtils.formatDate(RewardEnd);
		}
		/**
		 * Picks one of three forms. Both bounds 0 gives the fixed 面议 label. Both nonzero gives a
		 * range, e.g. 5000 and 8000 give 5000-8000/月. Exactly one nonzero gives that single value.
		 */
		public String getSalaryRange() {
			String salary;
			if (MinSalary == 0 && MaxSalary == 0)
			{
				salary = "面议";
			}
			else if (MinSalary != 0 && MaxSalary != 0){
				salary =MinSalary +"-" +MaxSalary +"/月";
			}else{
				// The int sum is evaluated before string concatenation, and because one bound is 0
				// the sum equals the other, e.g. 0 and 8000 give 8000/月.
				salary =MinSalary + MaxSalary + "/月";

			}
			return salary;

		}
		public long getUpdateDate() {
			return UpdateDate;
		}
		/**
		 * Uses the same helper as the reward end date, so both dates share one display pattern.
		 */
		public String getUpdateDateFormat(){
			return DateUtils.formatDate(UpdateDate);
		}
		public String getVideoFID() {
			return VideoFID;
		}
		public void setAttSize(int attSize) {
			AttSize = attSize;
		}
		public void setAttTitle(String attTitle) {
			AttTitle = attTitle;
		}
		public void setAttachFID(String attachFID) {
			AttachFID = attachFID;
		}
		public void setAttmime(String attmime) {
			Attmime = attmime;
		}
		public void setAudioFID(String audioFID) {
			AudioFID = audioFID;
		}
		public void setCVFID(String cVFID) {
			CVFID = cVFID;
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
