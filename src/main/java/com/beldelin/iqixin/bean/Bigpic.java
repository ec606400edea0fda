/*
 * Describes a large picture as a serializable bean: file ID, thumbnail file ID, local path and
 * content type, plus an existence flag and a size held as ints.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

/**
 * 大图bean
 * */
public class Bigpic implements Serializable{
	private static final long serialVersionUID = 1L;
	private String contentType;
	private String fid;
	/**
	 * Stored as an int rather than a boolean; the values it takes are set by callers.
	 */
	private int fileExist;
	/**
	 * An int here, while Audio and ChatRecords keep file sizes as long.
	 */
	private int fileSize;
	private String iconFid;
	private String localFile;
	public String getContentType() {
		return contentType;
	}
	public String getFID() {
		return fid;
	}
	public int getFileExist() {
		return fileExist;
	}
	public int getFileSize() {
		return fileSize;
	}
	public String getIconFID() {
		return iconFid;
	}
	public String getLocalFile() {
		return localFile;
	}
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
	public void setFID(String fid) {
		this.fid = fid;
	}
	public void setFileExist(int fileExist) {
		this.fileExist = fileExist;
	}
	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}
	public void setIconFID(String iconFid) {
		this.iconFid = iconFid;
	}
	public void setLocalFile(String localFile) {
		this.localFile = localFile;
	}
}
