/*
 * Describes one media file as a serializable bean: type and sync flag as ints, and file ID, JSON
 * text, name and MIME type as strings. Every accessor stores or returns its field unchanged, so
 * the JSON string is never parsed here.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class MediaFile implements Serializable{
	
	private int mType;
	private int syncFlag;
	private String fid;
	private String json;
	private String mediaName;
	private String mime;
	public String getFID() {
		return fid;
	}
	public String getJson() {
		return json;
	}
	public String getMIME() {
		return mime;
	}
	public int getMType() {
		return mType;
	}
	public String getMediaName() {
		return mediaName;
	}
	public int getSyncFlag() {
		return syncFlag;
	}
	public void setFID(String fid) {
		this.fid = fid;
	}
	public void setJson(String json) {
		this.json = json;
	}
	public void setMIME(String mime) {
		this.mime = mime;
	}
	public void setMType(int mType) {
		this.mType = mType;
	}
	public void setMediaName(String mediaName) {
		this.mediaName = mediaName;
	}
	public void setSyncFlag(int syncFlag) {
		this.syncFlag = syncFlag;
	}
}
