/*
 * Describes one media item as a serializable record: file id and size, codec and frame data,
 * dimensions and duration, location and times, an optional list of Picture objects and a local
 * file path. All members only store and return values, and no getter derives anything from another
 * field.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;
import java.util.List;

public class UCMedia implements Serializable {
	/**
	 * An explicit stream id; the static getSerialversionuid below returns it.
	 */
	private static final long serialVersionUID = 1L;

	private String title;
	/**
	 * The int type code and the flags below are stored as given; this class gives their values no
	 * meaning.
	 */
	private int mType;
	private int shareFlag;
	private long putTime;
	private String fid;
	private long fileSize;
	private String mime;
	private int codec;
	private int fps;
	private int codeRate;//比特率
	private int width;
	private int height;
	private long duration;
	private String geoLoc;
	/**
	 * The coordinates are doubles that stay 0.0 when never set, which reads the same as a real
	 * point at 0.0.
	 */
	private double longitude;
	private double latitude;//纬度
	private double altitude;//海拔
	private long mTime;//修改时间
	private long cTime;//创建时间
	/**
	 * Kept apart from picList: setting the list does not update picNum, so a caller that changes
	 * one has to set the other to keep them equal.
	 */
	private int picNum;
	private String localFile;
	private List<Picture> picList;
	private int delOnSucc;
	
	/**
	 * Static, so it is not one of the instance getters and returns only the constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public double getAltitude() {
		return altitude;
	}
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
	 * getFID, getFPS and getMIME map to the fields fid, fps and mime, and JavaBeans introspection
	 * names these properties FID, FPS and MIME.
	 */
	public String getFID() {
		return fid;
	}
	public int getFPS() {
		return fps;
	}
	public long getFileSize() {
		return fileSize;
	}
	public String getGeoLoc() {
		return geoLoc;
	}
	public int getHeight() {
		return height;
	}
	public double getLatitude() {
		return latitude;
	}
	public String getLocalFile() {
		return localFile;
	}
	public double getLongitude() {
		return longitude;
	}
	public String getMIME() {
		return mime;
	}
	public long getMTime() {
		return mTime;
	}
	public int getMType() {
		return mType;
	}
	public List<Picture> getPicList() {
		return picList;
	}
	public int getPicNum() {
		return picNum;
	}
	public long getPutTime() {
		return putTime;
	}
	public int getShareFlag() {
		return shareFlag;
	}
	public String getTitle() {
		return title;
	}
	public int getWidth() {
		return width;
	}
	public void setAltitude(double altitude) {
		this.altitude = altitude;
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
	public void setFPS(int fps) {
		this.fps = fps;
	}
	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}
	public void setGeoLoc(String geoLoc) {
		this.geoLoc = geoLoc;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setLocalFile(String localFile) {
		this.localFile = localFile;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public void setMIME(String mime) {
		this.mime = mime;
	}
	public void setMTime(long mTime) {
		this.mTime = mTime;
	}
	public void setMType(int mType) {
		this.mType = mType;
	}
	/**
	 * Stores the list reference without copying it, so later changes to the caller's list show up
	 * here; null is accepted.
	 */
	public void setPicList(List<Picture> picList) {
		this.picList = picList;
	}
	public void setPicNum(int picNum) {
		this.picNum = picNum;
	}
	public void setPutTime(long putTime) {
		this.putTime = putTime;
	}
	public void setShareFlag(int shareFlag) {
		this.shareFlag = shareFlag;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	

}
