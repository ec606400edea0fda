/*
 * Serializable bean with a video's file id, MIME type, size, dimensions, encoding figures, times,
 * local path, rotation and thumbnail source. All fields are plain state behind getters and setters
 * with no checks, and two of them have non-zero initial values.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class Video implements Serializable {
	private String fid;    
	private String mime;
	/**
	 * A new Video reports mediaType 3 until setMediaType replaces it. Code that builds one by hand
	 * and never calls the setter still gets 3, not 0.
	 */
	private int mediaType=3;
	private long fileSize;    
	/**
	 * width and height are independent ints. Setting rotateAngle does not swap or recompute them.
	 */
	private int width;     
	private int height;    
	private int codeRate;   
	private int fps;
	private int codec;        
	private long duration;
	private long cTime;      
	private long mTime;            
	/**
	 * delOnSucc starts at 1 rather than 0. A freshly constructed object already reports 1 unless
	 * setDelOnSucc(0) is called.
	 */
	private int delOnSucc=1;        
	private String localFile;          
	/**
	 * rotateAngle is stored exactly as given. Nothing limits it to multiples of 90 or to the range
	 * 0..359.
	 */
	private int rotateAngle;        
	
	private String thumbnailSrc;
	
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

	public String getFID() {
		return fid;
	}

	public int getFPS() {
		return fps;
	}

	public long getFileSize() {
		return fileSize;
	}

	public int getHeight() {
		return height;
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

	public int getRotateAngle() {
		return rotateAngle;
	}

	public String getThumbnailSrc() {
		return thumbnailSrc;
	}

	public int getWidth() {
		return width;
	}

	public void setCTime(long time) {
		cTime = time;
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

	public void setFID(String fId) {
		fid = fId;
	}

	public void setFPS(int fps) {
		this.fps = fps;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}
	
	public void setHeight(int height) {
		this.height = height;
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

	public void setRotateAngle(int angle) {
		rotateAngle = angle;
	}

	public void setThumbnailSrc(String thumbnailSrc) {
		this.thumbnailSrc = thumbnailSrc;
	}

	public void setWidth(int width) {
		this.width = width;
	}
	 
}
