/*
 * Holds one comment on an item: text body and word count, and optional voice data as file ID,
 * size, duration, MIME suffix and an Audio object. It also holds IDs, a time and an anonymity
 * flag, all through plain accessors.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

/**资讯评论*/
public class InfoCmtData implements Serializable{

	private int localCmtID; //资讯评论ID
	private int dutyID;
	/**
	 * cID is a long, while localCmtID and dutyID are ints. Its accessors are getCID and setCID.
	 */
	private long cID;
	private long mTime;
	private String audioFid;
	private long audioSize; //音频大小
	private long aDuration; //语音时长
	private String aMime; //音频的后缀名
	private String cmtBody; //文字内容
	/**
	 * Stored separately from cmtBody. setCmtBody does not recompute it.
	 */
	private int wordCount;
	/**
	 * When non-null, Java serialization writes this object too, so its class must then be
	 * Serializable. The separate audioFid, audioSize, aDuration and aMime fields are not filled
	 * from it.
	 */
	private Audio audio; //录音
	private int anonym; //是否匿名
	public long getADuration() {
		return aDuration;
	}
	public String getAMime() {
		return aMime;
	}
	public int getAnonym() {
		return anonym;
	}
	public Audio getAudio() {
		return audio;
	}
	public String getAudioFid() {
		return audioFid;
	}
	public long getAudioSize() {
		return audioSize;
	}
	public long getCID() {
		return cID;
	}
	public String getCmtBody() {
		return cmtBody;
	}
	public int getDutyID() {
		return dutyID;
	}
	public int getLocalCmtID() {
		return localCmtID;
	}
	public long getMTime() {
		return mTime;
	}
	public int getWordCount() {
		return wordCount;
	}
	public void setADuration(long duration) {
		aDuration = duration;
	}
	public void setAMime(String mime) {
		aMime = mime;
	}
	public void setAnonym(int anonym) {
		this.anonym = anonym;
	}
	public void setAudio(Audio audio) {
		this.audio = audio;
	}
	public void setAudioFid(String audioFid) {
		this.audioFid = audioFid;
	}
	public void setAudioSize(long audioSize) {
		this.audioSize = audioSize;
	}
	public void setCID(long id) {
		cID = id;
	}
	public void setCmtBody(String cmtBody) {
		this.cmtBody = cmtBody;
	}
	public void setDutyID(int dutyID) {
		this.dutyID = dutyID;
	}
	public void setLocalCmtID(int localCmtID) {
		this.localCmtID = localCmtID;
	}
	public void setMTime(long time) {
		mTime = time;
	}
	public void setWordCount(int wordCount) {
		this.wordCount = wordCount;
	}
}
