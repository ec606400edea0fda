/*
 * Stores one picture entry: id, size, title, display name, source path, type, file id and pixel
 * dimensions. An IsChecked flag holds its selection state. Every field is set and read through
 * plain accessors with no checks.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class PhotoAlbum implements Serializable{

	private long PicId;
	/**
	 * PicSize is an int, unlike the long sizes in Picture, so it cannot hold a value above
	 * Integer.MAX_VALUE.
	 */
	private int PicSize;
	private String PicTitle;
	private String PicDisplayName;
	private String PicSrc;
	private int PicType;
	private String FID;
	private int PicWidth;
	private int PicHeight;
	/**
	 * A new instance starts unchecked, because boolean fields default to false.
	 */
	private boolean IsChecked;//是否已选中
	
	public String getFID() {
		return FID;
	}
	public boolean getIsChecked() {
		return IsChecked;
	}
	public String getPicDisplayName() {
		return PicDisplayName;
	}
	public int getPicHeight() {
		return PicHeight;
	}
	public long getPicId() {
		return PicId;
	}
	public int getPicSize() {
		return PicSize;
	}
	public String getPicSrc() {
		return PicSrc;
	}
	public String getPicTitle() {
		return PicTitle;
	}
	public int getPicType() {
		return PicType;
	}
	public int getPicWidth() {
		return PicWidth;
	}
	public void setFID(String fID) {
		FID = fID;
	}
	public void setIsChecked(boolean isChecked) {
		IsChecked = isChecked;
	}
	public void setPicDisplayName(String picDisplayName) {
		PicDisplayName = picDisplayName;
	}
	public void setPicHeight(int picHeight) {
		PicHeight = picHeight;
	}
	public void setPicId(long picId) {
		PicId = picId;
	}
	public void setPicSize(int picSize) {
		PicSize = picSize;
	}
	public void setPicSrc(String picSrc) {
		PicSrc = picSrc;
	}
	public void setPicTitle(String picTitle) {
		PicTitle = picTitle;
	}
	public void setPicType(int picType) {
		PicType = picType;
	}
	public void setPicWidth(int picWidth) {
		PicWidth = picWidth;
	}
	
	
	
}
