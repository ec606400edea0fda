/*
 * Holds one job posting as a serializable value object: region IDs, location and coordinates, duty
 * text, salary bounds, and application, collection, recommendation and reward state with their
 * timestamps and scores. Each instance field has a plain getter and setter that store and return
 * the value unchanged. There is no validation, and no defaults beyond Java's zero, false and null.
 * The only logic is getMoney, which turns minSalary and maxSalary into a display label. Because
 * the class implements Serializable, every field is part of its serialized form.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class JobPosition implements Serializable{
	/**
	 * Java serialization checks this value on read, so changing it makes data written with the old
	 * value fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1;
	private int aScores;
	private int activityFlag;
	private String address;
	private int applyBefore;
	private int applyCount;
	private int applyID;
	private int applyState;
	private long applyTime;
	private int assessFlag;	
	private int cityID;
	private int collectBefore;
	private long collectTime;
	/**
	 * A long here, while JobSearchRequest keeps corpID as an int, so copying a large ID into the
	 * search request needs a narrowing cast.
	 */
	private long corpID;
	private int countyID;
	private int dipLoma;
	private String dutyDesc;
	private int dutyHCount;
	private int dutyID;	
	private String dutyLure;
	private String dutyRequire;
	private int dutyState;
	private String dutyTitle;
	private int dutyType;
	private String fullName;
	private int headCount;	
	/**
	 * Exposed as getIsChecked and setIsChecked rather than isChecked(), so property tools that
	 * work by name see a property called isChecked.
	 */
	private boolean isChecked;
	/**
	 * Kept apart from urgentFlag. getIsUgent and setIsUgent touch this field, while getIsurgent
	 * and setIsurgent touch urgentFlag, so a value written through one pair is not seen through
	 * the other.
	 */
	private int isUgent;	
	private long issueDate;
	private int urgentFlag;
	private int jobExp;
	private String jobLoc;
	private int jobNum;
	private int jobType;
	private String jobURL;
	private int jobYear;	
	private double latitude;
	private double longitude;
	private int match;
	private int matchScore;
	/**
	 * getMoney reads 0 in either maxSalary or minSalary as an open side of the range, and 0 in
	 * both as no figure at all.
	 */
	private int maxSalary;
	private int minSalary;
	private String nickName;
	private String otherDesc;	
	private String portraitFID;	
	private int provID;	
	private int rdMoney;
	private int recmdFlag;
	private long recmdTime;
	private long rewardBgn;//悬赏开始时间
	private int rewardFee;//悬赏费用
	private long rewardEnd;//悬赏截止时间
	private int rewardFlag;
	private int rewdFlag;
	private int salaryRange;
	private float stars;
	private long updateDate;

	/**
	 * Static accessor for the serialization constant; it always returns 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	public int getAScores() {
		return aScores;
	}

	public int getActivityFlag() {
		return activityFlag;
	}

	public String getAddress() {
		return address;
	}

	public int getApplyBefore() {
		return applyBefore;
	}

	public int getApplyCount() {
		return applyCount;
	}

	public int getApplyID() {
		return applyID;
	}

	public int getApplyState() {
		return applyState;
	}

	public long getApplyTime() {
		return applyTime;
	}

	public int getAssessFlag() {
		return assessFlag;
	}

	public int getCityID() {
		return cityID;
	}

	public int getCollectBefore() {
		return collectBefore;
	}

	public long getCollectTime() {
		return collectTime;
	}

	public long getCorpID() {
		return corpID;
	}

	public int getCountyID() {
		return countyID;
	}

	public int getDipLoma() {
		return dipLoma;
	}

	public String getDutyDesc() {
		return dutyDesc;
	}

	public int getDutyHCount() {
		return dutyHCount;
	}

	public int getDutyID() {
		return dutyID;
	}

	public String getDutyLure() {
		return dutyLure;
	}

	public String getDutyRequire() {
		return dutyRequire;
	}

	public int getDutyState() {
		return dutyState;
	}

	public String getDutyTitle() {
		return dutyTitle;
	}

	public int getDutyType() {
		return dutyType;
	}

	public String getFullName() {
		return fullName;
	}

	public int getHeadCount() {
		return headCount;
	}

	public boolean getIsChecked() {
		return isChecked;
	}

	public int getIsUgent() {
		return isUgent;
	}

	public long getIssueDate() {
		return issueDate;
	}

	public int getIsurgent() {
		return urgentFlag;
	}

	public int getJobExp() {
		return jobExp;
	}

	public String getJobLoc() {
		return jobLoc;
	}

	public int getJobNum() {
		return jobNum;
	}

	public int getJobType() {
		return jobType;
	}

	public String getJobURL() {
		return jobURL;
	}

	public int getJobYear() {
		return jobYear;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public int getMatch() {
		return match;
	}

	public int getMatchScore() {
		return matchScore;
	}

	public int getMaxSalary() {
		return maxSalary;
	}
	
	public int getMinSalary() {
		return minSalary;
	}
	
	/**
	 * Builds the salary label from the argument's minSalary and maxSalary, not this instance's
	 * fields, and a null argument throws NullPointerException. Amounts under 1000 print whole with
	 * 元/月. Amounts of 1000 or more are divided by 1000 and print with k/月. The branches first
	 * check for a missing bound, then check which of the bounds fall under 1000.
	 */
	public String getMoney(JobPosition position){
		// Both bounds are 0, so it returns the fixed text with no figures.
		if(position.getMinSalary()==0&&position.getMaxSalary()==0){
			return "面议";
		}else if(position.getMinSalary()==0){
			// Only an upper bound. 500 gives "500元/月" and 8000 gives "8k/月"; integer division
			// drops the remainder, so 8500 also gives "8k/月".
			return position.getMaxSalary()<1000?position.getMaxSalary()+"元/月":position.getMaxSalary()/1000+"k/月";
		}else if(position.getMaxSalary()==0){
			// Only a lower bound, formatted the same way, so 3000 gives "3k/月".
			return position.getMinSalary()<1000?position.getMinSalary()+"元/月":position.getMinSalary()/1000+"k/月";
		}else{
			// Both bounds are nonzero from here, and the four cases below split on which of them
			// is under 1000.
			if(position.getMinSalary()<1000&&position.getMaxSalary()<1000){
				// Both are under 1000, so 300 and 800 give "300-800元/月".
				return position.getMinSalary()+"-"+position.getMaxSalary()+"元/月";
			}else if(position.getMinSalary()<1000){
				// A lower bound under 1000 is replaced by a fixed prefix, so 500 and 5000 give
				// "1千元以下-5k/月".
				return "1千元以下-"+position.getMaxSalary()/1000+"k/月";
			}else if(position.getMaxSalary()<1000){
				// The upper bound is under 1000 but the lower is not. Float division keeps
				// decimals, so 1500 and 800 give "1.5-0.8k/月".
				return position.getMinSalary()/1000f+"-"+position.getMaxSalary()/1000f+"k/月";
			}else{
				// Both are 1000 or more, so integer division turns 4500 and 8000 into "4-8k/月".
				return position.getMinSalary()/1000+"-"+position.getMaxSalary()/1000+"k/月";
			}
		}
	}

	public String getNickName() {
		return nickName;
	}

	public String getOtherDesc() {
		return otherDesc;
	}

	public String getPortraitFID() {
		return portraitFID;
	}

	public int getProvID() {
		return provID;
	}

	public int getRdMoney() {
		return rdMoney;
	}

	public int getRecmdFlag() {
		return recmdFlag;
	}

	public long getRecmdTime() {
		return recmdTime;
	}

	public long getRewardBgn() {
		return rewardBgn;
	}

	public long getRewardEnd() {
		return rewardEnd;
	}

	public int getRewardFee() {
		return rewardFee;
	}

	public int getRewardFlag() {
		return rewardFlag;
	}

	public int getRewdFlag() {
		return rewdFlag;
	}

	public int getSalaryRange() {
		return salaryRange;
	}

	public float getStars() {
		return stars;
	}

	public long getUpdateDate() {
		return updateDate;
	}
	
	public void setAScores(int aScores) {
		this.aScores = aScores;
	}

	public void setActivityFlag(int activityFlag) {
		this.activityFlag = activityFlag;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}

	public void setApplyBefore(int applyBefore) {
		this.applyBefore = applyBefore;
	}

	public void setApplyCount(int applyCount) {
		this.applyCount = applyCount;
	}

	public void setApplyID(int applyID) {
		this.applyID = applyID;
	}

	public void setApplyState(int applyState) {
		this.applyState = applyState;
	}

	public void setApplyTime(long applyTime) {
		this.applyTime = applyTime;
	}

	public void setAssessFlag(int assessFlag) {
		this.assessFlag = assessFlag;
	}

	public void setCityID(int cityID) {
		this.cityID = cityID;
	}

	public void setCollectBefore(int collectBefore) {
		this.collectBefore = collectBefore;
	}

	public void setCollectTime(long collectTime) {
		this.collectTime = collectTime;
	}

	public void setCorpID(long l) {
		this.corpID = l;
	}

	public void setCountyID(int countyID) {
		this.countyID = countyID;
	}

	public void setDipLoma(int dipLoma) {
		this.dipLoma = dipLoma;
	}

	public void setDutyDesc(String dutyDesc) {
		this.dutyDesc = dutyDesc;
	}

	public void setDutyHCount(int dutyHCount) {
		this.dutyHCount = dutyHCount;
	}

	public void setDutyID(int dutyID) {
		this.dutyID = dutyID;
	}

	public void setDutyLure(String dutyLure) {
		this.dutyLure = dutyLure;
	}

	public void setDutyRequire(String dutyRequire) {
		this.dutyRequire = dutyRequire;
	}

	public void setDutyState(int dutyState) {
		this.dutyState = dutyState;
	}

	public void setDutyTitle(String dutyTitle) {
		this.dutyTitle = dutyTitle;
	}

	public void setDutyType(int dutyType) {
		this.dutyType = dutyType;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setHeadCount(int headCount) {
		this.headCount = headCount;
	}
	
	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setIsUgent(int isUgent) {
		this.isUgent = isUgent;
	}

	public void setIssueDate(long issueDate) {
		this.issueDate = issueDate;
	}

	public void setIsurgent(int urgentFlag) {
		this.urgentFlag = urgentFlag;
	}

	public void setJobExp(int jobExp) {
		this.jobExp = jobExp;
	}

	public void setJobLoc(String jobLoc) {
		this.jobLoc = jobLoc;
	}

	public void setJobNum(int jobNum) {
		this.jobNum = jobNum;
	}

	public void setJobType(int jobType) {
		this.jobType = jobType;
	}

	public void setJobURL(String jobURL) {
		this.jobURL = jobURL;
	}

	public void setJobYear(int jobYear) {
		this.jobYear = jobYear;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setMatch(int match) {
		this.match = match;
	}

	public void setMatchScore(int matchScore) {
		this.matchScore = matchScore;
	}

	public void setMaxSalary(int l) {
		this.maxSalary = l;
	}

	public void setMinSalary(int l) {
		this.minSalary = l;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setOtherDesc(String otherDesc) {
		this.otherDesc = otherDesc;
	}

	public void setPortraitFID(String portraitFID) {
		this.portraitFID = portraitFID;
	}

	public void setProvID(int provID) {
		this.provID = provID;
	}

	public void setRdMoney(int rdMoney) {
		this.rdMoney = rdMoney;
	}

	public void setRecmdFlag(int recmdFlag) {
		this.recmdFlag = recmdFlag;
	}

	public void setRecmdTime(long recmdTime) {
		this.recmdTime = recmdTime;
	}

	public void setRewardBgn(long rewardBgn) {
		this.rewardBgn = rewardBgn;
	}

	public void setRewardEnd(long rewardEnd) {
		this.rewardEnd = rewardEnd;
	}

	public void setRewardFee(int rewardFee) {
		this.rewardFee = rewardFee;
	}

	public void setRewardFlag(int rewardFlag) {
		this.rewardFlag = rewardFlag;
	}

	public void setRewdFlag(int rewdFlag) {
		this.rewdFlag = rewdFlag;
	}

	public void setSalaryRange(int salaryRange) {
		this.salaryRange = salaryRange;
	}

	public void setStars(float stars) {
		this.stars = stars;
	}

	public void setUpdateDate(long updateDate) {
		this.updateDate = updateDate;
	}
}
