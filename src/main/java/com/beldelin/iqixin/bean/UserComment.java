/*
 * Holds one comment record as a mutable, serializable value object. Each field is plain state read
 * and written through a matching getter and setter. There is no validation, no derived value and
 * no cross-field check, so any int, any long and any String, including null, is stored as given.
 * Besides ids, author details and text, it carries audio, video and local-file fields. It also has
 * two flags, isExpansion and isAudioPlaying, that callers toggle themselves.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes that value, and instances serialized before the change can no longer
 * be read back.
 */
public class UserComment implements Serializable {
	/**
	 * The getter is named with get rather than is, so JavaBeans introspection sees a property
	 * called isAudioPlaying, paired with setIsAudioPlaying as its writer.
	 */
	public boolean getIsAudioPlaying() {
		return isAudioPlaying;
	}
	public void setIsAudioPlaying(boolean isAudioPlaying) {
		this.isAudioPlaying = isAudioPlaying;
	}
	private long ucid;
	private String nickName;
	private String portraitFid;
	private long cmtId;
	private long cmtUcid;
	private long refCmtId;
	private String  cmtBody;
	private long mTime;
	private int anonym;
	private int termType;
	private String natIp;
	private long localCmtId; 
	private int dutyId; 
	private int getType; 
	private int mediaType; 
	private String localFile; 
	/**
	 * The explicit false is the same as the boolean default, so a new comment has isExpansion
	 * false until setIsExpansion(true) is called.
	 */
	private boolean isExpansion=false;
	private long duration; 
	private int wordCount;
	private String mime;
	private String audioFid;
	private long aDuration;
	private String avFid;  
	private String avMime;  
	private long avSize;
	
	private boolean isAudioPlaying;
	
	/**
	 * Under JavaBeans naming the two leading capitals keep this property as ADuration, not
	 * aDuration. That matters to any mapper that binds values by property name.
	 */
	public long getADuration() {
		return aDuration;
	}
	public String getAVFID() {
		return avFid;
	}
	public String getAVMime() {
		return avMime;
	}
	public long getAVSize() {
		return avSize;
	}
	public int getAnonym() {
		return anonym;
	}
	public String getAudioFID() {
		return audioFid;
	}
	public String getCmtBody() {
		return cmtBody;
	}
	public long getCmtID() {
		return cmtId;
	}
	public long getCmtUCID() {
		return cmtUcid;
	}
	public long getDuration() {
		return duration;
	}

	public int getDutyID() {
		return dutyId;
	}

	public int getGetType() {
		return getType;
	}
	public boolean getIsExpansion() {
		return isExpansion;
	}

	public long getLocalCmtID() {
		return localCmtId;
	}

	public String getLocalFile() {
		return localFile;
	}

	public String getMIME() {
		return mime;
	}

	public long getMTime() {
		return mTime;
	}

	public int getMediaType() {
		return mediaType;
	}

	public String getNatIP() {
		return natIp;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPortraitFID() {
		return portraitFid;
	}

	public long getRefCmtID() {
		return refCmtId;
	}

	public int getTermType() {
		return termType;
	}

	public long getUCID() {
		return ucid;
	}

	public int getWordCount() {
		return wordCount;
	}

	/**
	 * The parameter is named duration, but only aDuration is written. The separate duration field,
	 * set by setDuration, is left unchanged.
	 */
	public void setADuration(long duration) {
		aDuration = duration;
	}
	
	public void setAVFID(String fileId) {
		avFid = fileId;
	}

	public void setAVMime(String mime) {
		avMime = mime;
	}

	public void setAVSize(long size) {
		avSize = size;
	}

	public void setAnonym(int anonym) {
		this.anonym = anonym;
	}

	public void setAudioFID(String fileId) {
		audioFid = fileId;
	}

	public void setCmtBody(String cmtBody) {
		this.cmtBody = cmtBody;
	}

	/**
	 * Writes cmtId only. cmtUcid, refCmtId and localCmtId are independent fields with their own
	 * setters, so setting one never fills the others.
	 */
	public void setCmtID(long commentId) {
		cmtId = commentId;
	}

	public void setCmtUCID(long cmtUId) {
		cmtUcid = cmtUId;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setDutyID(int dutyId) {
		this.dutyId = dutyId;
	}

	public void setGetType(int getType) {
		this.getType = getType;
	}

	public void setIsExpansion(boolean ise) {
		isExpansion = ise;
	}
	
	public void setLocalCmtID(long lCmtId) {
		localCmtId = lCmtId;
	}

	public void setLocalFile(String localFile) {
		this.localFile = localFile;
	}

	public void setMIME(String mime) {
		this.mime = mime;
	}

	public void setMTime(long time) {
		mTime = time;
	}

	public void setMediaType(int mediaType) {
		this.mediaType = mediaType;
	}

	public void setNatIP(String natIP) {
		natIp = natIP;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPortraitFID(String portFId) {
		portraitFid = portFId;
	}

	public void setRefCmtID(long refId) {
		refCmtId = refId;
	}

	public void setTermType(int termType) {
		this.termType = termType;
	}

	public void setUCID(long uid) {
		ucid = uid;
	}

	public void setWordCount(int wordCount) {
		this.wordCount = wordCount;
	}
}
