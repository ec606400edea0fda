/*
 * Holds a picture's metadata in three parallel groups of fields. The main group has the file id,
 * local file, width, height, file size, MIME type and creation and modification times. The
 * PC-prefixed and MP-prefixed groups each repeat a local file, file id, width, height, size and
 * two times. Title, description, PicType, MediaType and DelOnSucc sit alongside them. Setting one
 * group's fields never touches the others, so each group that is used must be filled separately.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class Picture implements Serializable{

	private String FID;
	private String Title;
	private String Description;
	private int Width;
	private int Height;
	private int PicType;
	/**
	 * DelOnSucc is an int rather than a boolean, so callers compare it against numeric values; it
	 * reads as 0 when unset.
	 */
	private int DelOnSucc;
	private String LocalFile;
	private int MediaType;
	private String MIME;
	/**
	 * Sizes and times are longs while widths and heights are ints. The times are kept as raw
	 * values, with no unit conversion in this class.
	 */
	private long FileSize;
	private long CTime;
	private long MTime;
	/**
	 * The PC group has its own file id and local path. Nothing keeps its width, height or size
	 * consistent with Width, Height or FileSize.
	 */
	private String PCLocalFile;
	private String PCPicFID;
	private int PCWidth;
	private int PCHeight;
	private long PCPicSize;
	private long PCCTime;
	private long PCMTime;
	/**
	 * The MP group follows the same layout as the PC group and is just as independent of the main
	 * fields.
	 */
	private String MPLocalFile;
	private String MPPicFID;
	private int MPWidth;
	private int MPHeight;
	private long MPPicSize;
	private long MPCTime;
	private long MPMTime;
	
	
	public long getCTime() {
		return CTime;
	}
	public int getDelOnSucc() {
		return DelOnSucc;
	}
	public String getDescription() {
		return Description;
	}
	public String getFID() {
		return FID;
	}
	public long getFileSize() {
		return FileSize;
	}
	public int getHeight() {
		return Height;
	}
	public String getLocalFile() {
		return LocalFile;
	}
	public String getMIME() {
		return MIME;
	}
	public long getMPCTime() {
		return MPCTime;
	}
	public int getMPHeight() {
		return MPHeight;
	}
	public String getMPLocalFile() {
		return MPLocalFile;
	}
	public long getMPMTime() {
		return MPMTime;
	}
	public String getMPPicFID() {
		return MPPicFID;
	}
	public long getMPPicSize() {
		return MPPicSize;
	}
	public int getMPWidth() {
		return MPWidth;
	}
	public long getMTime() {
		return MTime;
	}
	public int getMediaType() {
		return MediaType;
	}
	public long getPCCTime() {
		return PCCTime;
	}
	public int getPCHeight() {
		return PCHeight;
	}
	public String getPCLocalFile() {
		return PCLocalFile;
	}
	public long getPCMTime() {
		return PCMTime;
	}
	public String getPCPicFID() {
		return PCPicFID;
	}
	public long getPCPicSize() {
		return PCPicSize;
	}
	public int getPCWidth() {
		return PCWidth;
	}
	public int getPicType() {
		return PicType;
	}
	public String getTitle() {
		return Title;
	}
	public int getWidth() {
		return Width;
	}
	public void setCTime(long cTime) {
		CTime = cTime;
	}
	public void setDelOnSucc(int delOnSucc) {
		DelOnSucc = delOnSucc;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public void setFID(String fID) {
		FID = fID;
	}
	public void setFileSize(long fileSize) {
		FileSize = fileSize;
	}
	public void setHeight(int height) {
		Height = height;
	}
	public void setLocalFile(String localFile) {
		LocalFile = localFile;
	}
	public void setMIME(String mIME) {
		MIME = mIME;
	}
	public void setMPCTime(long mPCTime) {
		MPCTime = mPCTime;
	}
	public void setMPHeight(int mPHeight) {
		MPHeight = mPHeight;
	}
	public void setMPLocalFile(String mPLocalFile) {
		MPLocalFile = mPLocalFile;
	}
	public void setMPMTime(long mPMTime) {
		MPMTime = mPMTime;
	}
	public void setMPPicFID(String mPPicFID) {
		MPPicFID = mPPicFID;
	}
	public void setMPPicSize(long mPPicSize) {
		MPPicSize = mPPicSize;
	}
	public void setMPWidth(int mPWidth) {
		MPWidth = mPWidth;
	}
	public void setMTime(long mTime) {
		MTime = mTime;
	}
	public void setMediaType(int mediaType) {
		MediaType = mediaType;
	}
	public void setPCCTime(long pCCTime) {
		PCCTime = pCCTime;
	}
	public void setPCHeight(int pCHeight) {
		PCHeight = pCHeight;
	}
	public void setPCLocalFile(String pCLocalFile) {
		PCLocalFile = pCLocalFile;
	}
	public void setPCMTime(long pCMTime) {
		PCMTime = pCMTime;
	}
	public void setPCPicFID(String pCPicFID) {
		PCPicFID = pCPicFID;
	}
	public void setPCPicSize(long pCPicSize) {
		PCPicSize = pCPicSize;
	}
	public void setPCWidth(int pCWidth) {
		PCWidth = pCWidth;
	}
	public void setPicType(int picType) {
		PicType = picType;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public void setWidth(int width) {
		Width = width;
	}

	
}
