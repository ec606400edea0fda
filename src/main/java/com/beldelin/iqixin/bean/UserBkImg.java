/*
 * Holds one background image entry as three serializable String fields, an id, a name and a file
 * id, each stored and returned unchanged through a getter and setter.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class UserBkImg implements Serializable {
	private String bkImgID;
	private String bkImgName;
	private String bkImgFID;
	
	public String getBkImgFID() {
		return bkImgFID;
	}
	public String getBkImgID() {
		return bkImgID;
	}
	public String getBkImgName() {
		return bkImgName;
	}
	public void setBkImgFID(String bkImgFID) {
		this.bkImgFID = bkImgFID;
	}
	public void setBkImgID(String bkImgID) {
		this.bkImgID = bkImgID;
	}
	public void setBkImgName(String bkImgName) {
		this.bkImgName = bkImgName;
	}
	

}
