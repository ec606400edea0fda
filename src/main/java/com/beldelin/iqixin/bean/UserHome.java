/*
 * Carries counters and profile summary fields for a user's home view as a serializable bean. Each
 * unread counter sits beside a matching total, for example unreadCmt with cmtNum and unreadFans
 * with fansNum. unreadMoney is the only counter with no total. The class never links a pair, so
 * nothing keeps an unread count at or below its total. Any int, including a negative one, is
 * stored as given, and the String setters accept null.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class UserHome implements Serializable {
	private int unreadCmt;  
	private int unreadFollow;  
	private int unreadVisitor;  
	private int unreadFans; 
	private int unreadApply;  
	private int unreadMyCmt;  
	private int unreadReward;  
	private int unreadMoney;  
	private int unreadMedia;  
	private int unreadInfoitem;  
	private int cmtNum;  
	/**
	 * The counters are int, so they top out at 2147483647. UserInfo keeps followNum and fansNum as
	 * long, so copying across needs an (int) cast, which wraps large values: (int) 2147483648L
	 * gives -2147483648.
	 */
	private int followNum;  
	private int visitorNum;  
	private int fansNum; 
	private int applyNum;  
	private int myCmtNum;  
	private int rewardNum;  
	private int mediaNum;  
	private int infoitemNum;  
	private String portraitFid;  
	private String nickName;  
	private String fullName;  
	private String curJobTitle;
	private int jobStatus; 
	private int bkImgType;  
	private String bkImgFid;  
	/**
	 * bkImgId is an int here, while UserInfo.bkImgId is a long. Passing userInfo.getBkImgID() to
	 * setBkImgID therefore needs an explicit narrowing cast, and ids above 2147483647 wrap to
	 * negative numbers.
	 */
	private int bkImgId; 
	/**
	 * fillRatio is a bare int with no range check, so nothing here confines it to 0..100 or to any
	 * other range.
	 */
	private int fillRatio; 
	
	public int getApplyNum() {
		return applyNum;
	}
	public String getBkImgFID() {
		return bkImgFid;
	}
	public int getBkImgID() {
		return bkImgId;
	}
	public int getBkImgType() {
		return bkImgType;
	}
	public int getCmtNum() {
		return cmtNum;
	}
	public String getCurJobTitle() {
		return curJobTitle;
	}
	public int getFansNum() {
		return fansNum;
	}
	public int getFillRatio() {
		return fillRatio;
	}
	public int getFollowNum() {
		return followNum;
	}
	public String getFullName() {
		return fullName;
	}
	public int getInfoitemNum() {
		return infoitemNum;
	}
	public int getJobStatus() {
		return jobStatus;
	}
	public int getMediaNum() {
		return mediaNum;
	}
	public int getMyCmtNum() {
		return myCmtNum;
	}
	public String getNickName() {
		return nickName;
	}
	public String getPortraitFID() {
		return portraitFid;
	}
	public int getRewardNum() {
		return rewardNum;
	}
	public int getUnreadApply() {
		return unreadApply;
	}
	public int getUnreadCmt() {
		return unreadCmt;
	}
	public int getUnreadFans() {
		return unreadFans;
	}
	public int getUnreadFollow() {
		return unreadFollow;
	}
	public int getUnreadInfoitem() {
		return unreadInfoitem;
	}
	public int getUnreadMedia() {
		return unreadMedia;
	}
	public int getUnreadMoney() {
		return unreadMoney;
	}
	public int getUnreadMyCmt() {
		return unreadMyCmt;
	}
	public int getUnreadReward() {
		return unreadReward;
	}
	public int getUnreadVisitor() {
		return unreadVisitor;
	}
	public int getVisitorNum() {
		return visitorNum;
	}
	public void setApplyNum(int applyNum) {
		this.applyNum = applyNum;
	}
	public void setBkImgFID(String bkImgFId) {
		bkImgFid = bkImgFId;
	}
	public void setBkImgID(int bkImgId) {
		this.bkImgId = bkImgId;
	}
	public void setBkImgType(int bkImgType) {
		this.bkImgType = bkImgType;
	}
	public void setCmtNum(int cmtNum) {
		this.cmtNum = cmtNum;
	}
	public void setCurJobTitle(String curJobTitle) {
		this.curJobTitle = curJobTitle;
	}
	public void setFansNum(int fansNum) {
		this.fansNum = fansNum;
	}
	public void setFillRatio(int fillRatio) {
		this.fillRatio = fillRatio;
	}
	public void setFollowNum(int followNum) {
		this.followNum = followNum;
	}
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
	public void setInfoitemNum(int infoitemNum) {
		this.infoitemNum = infoitemNum;
	}
	public void setJobStatus(int jobStatus) {
		this.jobStatus = jobStatus;
	}
	public void setMediaNum(int mediaNum) {
		this.mediaNum = mediaNum;
	}
	/**
	 * The parameter is named cmtNum, but the assignment targets this.myCmtNum. The cmtNum field is
	 * written only by setCmtNum.
	 */
	public void setMyCmtNum(int cmtNum) {
		this.myCmtNum = cmtNum;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setPortraitFID(String portraitFId) {
		portraitFid = portraitFId;
	}
	public void setRewardNum(int rewardNum) {
		this.rewardNum = rewardNum;
	}
	public void setUnreadApply(int unreadApply) {
		this.unreadApply = unreadApply;
	}
	public void setUnreadCmt(int unreadCmt) {
		this.unreadCmt = unreadCmt;
	}
	public void setUnreadFans(int unreadFans) {
		this.unreadFans = unreadFans;	
	}
	public void setUnreadFollow(int unreadFollow) {
		this.unreadFollow = unreadFollow;
	}
	public void setUnreadInfoitem(int unreadInfoitem) {
		this.unreadInfoitem = unreadInfoitem;
	}
	public void setUnreadMedia(int unreadMedia) {
		this.unreadMedia = unreadMedia;
	}
	public void setUnreadMoney(int unreadMoney) {
		this.unreadMoney = unreadMoney;
	}
	public void setUnreadMyCmt(int unreadMyCmt) {
		this.unreadMyCmt = unreadMyCmt;
	}
	public void setUnreadReward(int unreadReward) {
		this.unreadReward = unreadReward;
	}
	public void setUnreadVisitor(int unreadVisitor) {
		this.unreadVisitor = unreadVisitor;
	}
	public void setVisitorNum(int visitorNum) {
		this.visitorNum = visitorNum;
	}

	
}
