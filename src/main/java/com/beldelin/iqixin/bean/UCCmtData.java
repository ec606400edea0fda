/*
 * Holds one comment record as a serializable set of fields: text, times, reference ids, author
 * details and optional audio-file data, each reached through a getter and setter with no
 * validation and no derived values.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class UCCmtData implements Serializable {
	private String cmtBody;
	private long mTime;
	private long refCmtID;
	private long cmtUCID ;
	private String dutyTitle;
	private int wordCount;
	private int localCmtID;
	private int anonym;
	/**
	 * Kept apart from the avfid, avMime, avSize and duration fields, so setting one does not fill
	 * in the others.
	 */
	private Audio audio;
	private String avfid;
	private String avMime;
	private long avSize;
	private long UCID;
	private int dutyID;
	private long duration;
	
	
	

	
	/**
	 * Accessors for avfid, avMime and avSize use an upper-case AV prefix, so JavaBeans
	 * introspection reports these properties as AVFID, AVMime and AVSize, not by their field
	 * names.
	 */
	public String getAVFID() {
		return avfid;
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
	public Audio getAudio() {
		return audio;
	}
	public String getCmtBody() {
		return cmtBody;
	}
	public long getCmtUCID() {
		return cmtUCID;
	}
	public long getDuration() {
		return duration;
	}
	public int getDutyID() {
		return dutyID;
	}
	public String getDutyTitle() {
		return dutyTitle;
	}
	public int getLocalCmtID() {
		return localCmtID;
	}
	/**
	 * Under JavaBeans naming this property is MTime, not mTime, because the first two letters
	 * after get are both upper case.
	 */
	public long getMTime() {
		return mTime;
	}
	public long getRefCmtID() {
		return refCmtID;
	}
	public long getUCID() {
		return UCID;
	}
	public int getWordCount() {
		return wordCount;
	}
	public void setAVFID(String avfid) {
		this.avfid = avfid;
	}
	public void setAVMime(String avMime) {
		this.avMime = avMime;
	}
	public void setAVSize(long avSize) {
		this.avSize = avSize;
	}
	public void setAnonym(int anonym) {
		this.anonym = anonym;
	}
	public void setAudio(Audio audio) {
		this.audio = audio;
	}
	public void setCmtBody(String cmtBody) {
		this.cmtBody = cmtBody;
	}
	public void setCmtUCID(long cmtUCID) {
		this.cmtUCID = cmtUCID;
	}
	public void setDuration(long duration) {
		this.duration = duration;
	}
	public void setDutyID(int dutyID) {
		this.dutyID = dutyID;
	}
	public void setDutyTitle(String dutyTitle) {
		this.dutyTitle = dutyTitle;
	}
	public void setLocalCmtID(int localCmtID) {
		this.localCmtID = localCmtID;
	}
	public void setMTime(long mTime) {
		this.mTime = mTime;
	}
	public void setRefCmtID(long refCmtID) {
		this.refCmtID = refCmtID;
	}
	/**
	 * The parameter uCID is assigned to the field UCID without this, which works because the two
	 * names differ in case.
	 */
	public void setUCID(long uCID) {
		UCID = uCID;
	}
	public void setWordCount(int wordCount) {
		this.wordCount = wordCount;
	}
	
	

}
