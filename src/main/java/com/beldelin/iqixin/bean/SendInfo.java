/*
 * Describes one entry in a set of pictures to send, with its file id and its original and local
 * paths. IsAddFlag marks the entry as the add-photo icon instead of content. A new instance has
 * IsAddFlag false, so it shows as content by default.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class SendInfo implements Serializable{

	private String Fid;//图片fid
	private String PrimarySrc;//原生路径
	private String LocalSrc;//本地路径
	private boolean IsAddFlag;//此项是否为添加照片，false-显示发送内容 true-显示添加图标
	
	public String getFid() {
		return Fid;
	}
	public boolean getIsAddFlag() {
		return IsAddFlag;
	}
	public String getLocalSrc() {
		return LocalSrc;
	}
	public String getPrimarySrc() {
		return PrimarySrc;
	}
	public void setFid(String fid) {
		Fid = fid;
	}
	public void setIsAddFlag(boolean isAddFlag) {
		IsAddFlag = isAddFlag;
	}
	public void setLocalSrc(String localSrc) {
		LocalSrc = localSrc;
	}
	public void setPrimarySrc(String primarySrc) {
		PrimarySrc = primarySrc;
	}
	
	
	
}
