/*
 * Holds one comment on a content item as a serializable bean. It records the content id, a comment
 * id and a local comment id, the author id, nickname and portrait file id, the text body and an
 * anonymous flag. It also records an optional audio attachment with its MIME type, duration and
 * size, and a playback flag. Every method is a plain getter or setter on one field.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class Infocmt implements Serializable {

	private long mimeID;
	private long mTime;
	private String nickName;
	private long cmtID;
	private long ucid;
	/**
	 * cmtID and localCmtID are separate fields; nothing here fills one from the other.
	 */
	private long localCmtID;
	private long cid;
	private String cmtBody;
	
	private String audioFID;
	private String portraitFID;
	private String aMime;
	private long aDuration;
	private long audioSize;
	private boolean isAudioPlaying=false;
	/**
	 * anonym is a raw int with no range check.
	 */
	private int anonym;
	
	public long getADuration() {
		return aDuration;
	}


	public String getAMime() {
		return aMime;
	}


	public int getAnonym() {
		return anonym;
	}


	public String getAudioFID() {
		return audioFID;
	}


	public long getAudioSize() {
		return audioSize;
	}


	public long getCID() {
		return cid;
	}


	public String getCmtBody() {
		return cmtBody;
	}


	public long getCmtID() {
		return cmtID;
	}


	public long getLocalCmtID() {
		return localCmtID;
	}



	public long getMTime() {
		return mTime;
	}


	public long getMimeID() {
		return mimeID;
	}
    public String getNickName() {
        return nickName;
    }


	
	public String getPortraitFID() {
		return portraitFID;
	}


	public long getUCID() {
		return ucid;
	}


	/**
	 * This is-prefixed getter pairs with setIsAudioPlaying, so introspection sees one property
	 * named isAudioPlaying.
	 */
	public boolean isIsAudioPlaying() {
		return isAudioPlaying;
	}


	/**
	 * The parameter duration matches no field here, so the bare assignment writes aDuration.
	 */
	public void setADuration(long duration) {
		aDuration = duration;
	}


	public void setAMime(String mime) {
		aMime = mime;
	}


	public void setAnonym(int anonym) {
		this.anonym = anonym;
	}


	public void setAudioFID(String audioFID) {
		this.audioFID = audioFID;
	}


	public void setAudioSize(long audioSize) {
		this.audioSize = audioSize;
	}


	public void setCID(long cid) {
		this.cid = cid;
	}


	public void setCmtBody(String cmtBody) {
		this.cmtBody = cmtBody;
	}


	public void setCmtID(long cmtID) {
		this.cmtID = cmtID;
	}


	public void setIsAudioPlaying(boolean isAudioPlaying) {
		this.isAudioPlaying = isAudioPlaying;
	}


	public void setLocalCmtID(long localCmtID) {
		this.localCmtID = localCmtID;
	}


	public void setMTime(long time) {
		mTime = time;
	}


	public void setMimeID(long mimeID) {
		this.mimeID = mimeID;
	}

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

	public void setPortraitFID(String portraitFID) {
		this.portraitFID = portraitFID;
	}


	public void setUCID(long ucid) {
		this.ucid = ucid;
	}
	
}
