/*
 * Holds one comment record as plain mutable state. It stores the author's display data (nickname,
 * portrait file id, duty id and title), the comment's ids and anonymity flag, an optional audio or
 * video attachment with its duration, MIME type and size, and the body text with its word count.
 * Two more flags track view state only: whether the audio is playing and whether the details are
 * expanded. No setter checks or derives anything, so each getter returns exactly what was last
 * stored.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime computes one from the class
 * layout; adding, removing or retyping a field makes earlier serialized copies unreadable.
 */
public class MyComment implements Serializable{

	private long UCID;//用户评论项ID
	/**
	 * Both Strings share one declaration and stay null until their setters are called.
	 */
	private String NickName,PortraitFID;
	private int  DutyID;
	private String DutyTitle;
	private long CID;
	private long CmtID;//评论ID
	private int  Anonym;//是否是匿名的评论
	private long RefCmtID;
	private String AVFID;//audio/video FID 语音视频
	/**
	 * Duration and AVsize are longs that read as 0 when no attachment has been set, the same value
	 * an explicit zero gives.
	 */
	private long Duration;
	private String AVMime;
	private long AVsize;
	private String NatIP;
	private long MTime;
	private int WordCount;
	private String CmtBody;
	
	/**
	 * Both view-state flags default to false, so a new instance starts with audio stopped and
	 * content collapsed.
	 */
	private boolean IsAudioPlaying;//是否正在播放语音
	private boolean IsExpansion;//是否展开显示详细内容
	
	public String getAVFID() {
		return AVFID;
	}
	public String getAVMime() {
		return AVMime;
	}
	public long getAVsize() {
		return AVsize;
	}
	public int getAnonym() {
		return Anonym;
	}
	public long getCID() {
		return CID;
	}
	public String getCmtBody() {
		return CmtBody;
	}
	public long getCmtID() {
		return CmtID;
	}
	public long getDuration() {
		return Duration;
	}
	public int getDutyID() {
		return DutyID;
	}
	public String getDutyTitle() {
		return DutyTitle;
	}
	public boolean getIsAudioPlaying() {
		return IsAudioPlaying;
	}
	public boolean getIsExpansion() {
		return IsExpansion;
	}
	public long getMTime() {
		return MTime;
	}
	public String getNatIP() {
		return NatIP;
	}
	public String getNickName() {
		return NickName;
	}
	public String getPortraitFID() {
		return PortraitFID;
	}
	public long getRefCmtID() {
		return RefCmtID;
	}
	public long getUCID() {
		return UCID;
	}
	public int getWordCount() {
		return WordCount;
	}
	public void setAVFID(String aVFID) {
		AVFID = aVFID;
	}
	public void setAVMime(String aVMime) {
		AVMime = aVMime;
	}
	public void setAVsize(long aVsize) {
		AVsize = aVsize;
	}
	public void setAnonym(int anonym) {
		Anonym = anonym;
	}
	public void setCID(long cID) {
		CID = cID;
	}
	public void setCmtBody(String cmtBody) {
		CmtBody = cmtBody;
	}
	public void setCmtID(long cmtID) {
		CmtID = cmtID;
	}
	public void setDuration(long duration) {
		Duration = duration;
	}
	public void setDutyID(int dutyID) {
		DutyID = dutyID;
	}
	public void setDutyTitle(String dutyTitle) {
		DutyTitle = dutyTitle;
	}
	public void setIsAudioPlaying(boolean isAudioPlaying) {
		IsAudioPlaying = isAudioPlaying;
	}
	public void setIsExpansion(boolean isExpansion) {
		IsExpansion = isExpansion;
	}
	public void setMTime(long mTime) {
		MTime = mTime;
	}
	public void setNatIP(String natIP) {
		NatIP = natIP;
	}
	public void setNickName(String nickName) {
		NickName = nickName;
	}
	public void setPortraitFID(String portraitFID) {
		PortraitFID = portraitFID;
	}
	public void setRefCmtID(long refCmtID) {
		RefCmtID = refCmtID;
	}
	public void setUCID(long uCID) {
		UCID = uCID;
	}
	public void setWordCount(int wordCount) {
		WordCount = wordCount;
	}
	
	
}
