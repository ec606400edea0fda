/*
 * Describes one audio file as a serializable bean: codec settings, timestamps, size and duration
 * as numbers, and file ID, local path, MIME type and title as strings, all through plain
 * accessors. ChatRecords carries the same multimedia fields under the same names, so a change to
 * one set may need a matching change in the other.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

/**
 * 音频
 * */
public class Audio implements Serializable {
	/**
	 * No serialVersionUID is declared, so Java derives one from the class shape and any field or
	 * method change alters it.
	 */
	private int codec;// :"编码",
	private int codeRate;// "编码率",
    private long cTime;// :":"文件创建时间",
    private int delOnSucc;// :"删除借点",
    private int mediaType;
    private long duration;// :"媒体播放时间",
    private String fid;// :":"文件ID",
    private long fileSize;// "文件大小",
    private String localFile;// LocalFile":"本地文件路径",
    private String mime;
    private long mTime;
    private String title;
	
	public long getCTime() {
		return cTime;
	}

	public int getCodeRate() {
		return codeRate;
	}

	public int getCodec() {
		return codec;
	}

	public int getDelOnSucc() {
		return delOnSucc;
	}

	public long getDuration() {
		return duration;
	}

	/**
	 * The FID and MIME accessors use capital spellings that differ from the field names.
	 */
	public String getFID() {
		return fid;
	}

	public long getFileSize() {
		return fileSize;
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

	public void setCodeRate(int codeRate) {
		this.codeRate = codeRate;
	}

	public void setCodec(int codec) {
		this.codec = codec;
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
