/*
 * Describes one resume media item as a serializable bean: int type, flag and ratio fields; string
 * file ID, local path, MIME type and title; and long times, duration and size. Each accessor
 * stores or returns its field unchanged.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class MediaResume implements Serializable{

	/**
	 * Several fields share one declaration per type, and some accessor names differ in case from
	 * their fields, such as getCVType for cvType and getMIME for mime.
	 */
	private int cvType, delOnSucc, fillRatio, mediaType;
	private String fid, localFile, mime, title;
	/**
	 * All four are longs with no unit fixed here, and nothing converts or checks them.
	 */
	private long cTime,mTime, duration, fileSize;

	public long getCTime() {
		return cTime;
	}

	public int getCVType() {
		return cvType;
	}

	public int getDelOnSucc() {
		return delOnSucc;
	}

	public long getDuration() {
		return duration;
	}

	public String getFID() {
		return fid;
	}

	public long getFileSize() {
		return fileSize;
	}

	public int getFillRatio() {
		return fillRatio;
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

	public String getTitle() {
		return title;
	}

	public void setCTime(long cTime) {
		this.cTime = cTime;
	}

	public void setCVType(int cvType) {
		this.cvType = cvType;
	}

	public void setDelOnSucc(int delOnSucc) {
		this.delOnSucc = delOnSucc;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setFID(String fid) {
		this.fid = fid;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public void setFillRatio(int fillRatio) {
		this.fillRatio = fillRatio;
	}

	public void setLocalFile(String localFile) {
		this.localFile = localFile;
	}

	public void setMIME(String mime) {
		this.mime = mime;
	}

	public void setMTime(long mTime) {
		this.mTime = mTime;
	}

	public void setMediaType(int mediaType) {
		this.mediaType = mediaType;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
