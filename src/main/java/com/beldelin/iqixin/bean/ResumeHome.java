/*
 * Holds the summary data for a resume: portrait file id, nickname, full name, creation and update
 * times, a fill ratio and five int fill flags (UcFillFlag, JiFillFlag, EduLFillFlag, JrLFillFlag,
 * UpLFillFlag). It also keeps a BlackSetFlag, a view count, and audio, video and CV attachments
 * with their ids, MIME types, CV title and size, durations and a video play URL. Every field is
 * plain mutable state behind matching accessors, with no derived values.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class ResumeHome implements Serializable {

		private String PortraitFID ;
		private String NickName ;
		private String FullName ;
		/**
		 * CreatTime and UpdateTime are longs whose unit is not set by this class, and nothing
		 * checks that UpdateTime is not earlier than CreatTime.
		 */
		private long CreatTime;//long
		private long UpdateTime ;
		/**
		 * FillRatio and the fill flags are stored as given. No setter clamps FillRatio to a range
		 * or keeps it in step with the flags, so both must be updated together.
		 */
		private int FillRatio ;
		private int UcFillFlag ;
		private int JiFillFlag ;
		private int EduLFillFlag ;
		private int JrLFillFlag ;
		private int UpLFillFlag ;
		private int BlackSetFlag ;
		private int ViewNum ;
		/**
		 * Audio, video and CV each have separate id, MIME and duration or size fields. Clearing an
		 * id leaves its MIME and duration as they were, so callers must reset them together.
		 */
		private String AudioFid ;
		private String VideoFid ;
		private String CVFid ;
		private String CVTitle ;
		private String CVMime ;
		private long CVFileSize;//long
		private String VMime ;
		private String AMime ;
		private long ADuration;//long
		private long VDuration;//long
		/**
		 * VPlayURL is stored apart from VideoFid, and nothing here derives one from the other.
		 */
		private String VPlayURL;
		
		
		public long getADuration() {
			return ADuration;
		}

		public String getAMime() {
			return AMime;
		}

		public String getAudioFid() {
			return AudioFid;
		}

		public int getBlackSetFlag() {
			return BlackSetFlag;
		}

		public String getCVFid() {
			return CVFid;
		}

		public long getCVFileSize() {
			return CVFileSize;
		}

		public String getCVMime() {
			return CVMime;
		}

		public String getCVTitle() {
			return CVTitle;
		}

		public long getCreatTime() {
			return CreatTime;
		}

		public int getEduLFillFlag() {
			return EduLFillFlag;
		}

		public int getFillRatio() {
			return FillRatio;
		}

		public String getFullName() {
			return FullName;
		}

		public int getJiFillFlag() {
			return JiFillFlag;
		}

		public int getJrLFillFlag() {
			return JrLFillFlag;
		}

		public String getNickName() {
			return NickName;
		}

		public String getPortraitFID() {
			return PortraitFID;
		}

		public int getUcFillFlag() {
			return UcFillFlag;
		}

		public int getUpLFillFlag() {
			return UpLFillFlag;
		}

		public long getUpdateTime() {
			return UpdateTime;
		}

		public long getVDuration() {
			return VDuration;
		}

		public String getVMime() {
			return VMime;
		}

		public String getVPlayURL() {
			return VPlayURL;
		}

		public String getVideoFid() {
			return VideoFid;
		}

		public int getViewNum() {
			return ViewNum;
		}

		public void setADuration(long aDuration) {
			ADuration = aDuration;
		}

		public void setAMime(String aMime) {
			AMime = aMime;
		}

		public void setAudioFid(String audioFid) {
			AudioFid = audioFid;
		}

		public void setBlackSetFlag(int blackSetFlag) {
			BlackSetFlag = blackSetFlag;
		}

		public void setCVFid(String cVFid) {
			CVFid = cVFid;
		}

		public void setCVFileSize(long cVFileSize) {
			CVFileSize = cVFileSize;
		}

		public void setCVMime(String cVMime) {
			CVMime = cVMime;
		}

		public void setCVTitle(String cVTitle) {
			CVTitle = cVTitle;
		}

		public void setCreatTime(long creatTime) {
			CreatTime = creatTime;
		}

		public void setEduLFillFlag(int eduLFillFlag) {
			EduLFillFlag = eduLFillFlag;
		}

		public void setFillRatio(int fillRatio) {
			FillRatio = fillRatio;
		}

		public void setFullName(String fullName) {
			FullName = fullName;
		}

		public void setJiFillFlag(int jiFillFlag) {
			JiFillFlag = jiFillFlag;
		}

		public void setJrLFillFlag(int jrLFillFlag) {
			JrLFillFlag = jrLFillFlag;
		}

		public void setNickName(String nickName) {
			NickName = nickName;
		}

		public void setPortraitFID(String portraitFID) {
			PortraitFID = portraitFID;
		}

		public void setUcFillFlag(int ucFillFlag) {
			UcFillFlag = ucFillFlag;
		}

		public void setUpLFillFlag(int upLFillFlag) {
			UpLFillFlag = upLFillFlag;
		}

		public void setUpdateTime(long updateTime) {
			UpdateTime = updateTime;
		}

		public void setVDuration(long vDuration) {
			VDuration = vDuration;
		}

		public void setVMime(String vMime) {
			VMime = vMime;
		}

		public void setVPlayURL(String vPlayURL) {
			VPlayURL = vPlayURL;
		}

		public void setVideoFid(String videoFid) {
			VideoFid = videoFid;
		}

		public void setViewNum(int viewNum) {
			ViewNum = viewNum;
		}

	
	
	
}
