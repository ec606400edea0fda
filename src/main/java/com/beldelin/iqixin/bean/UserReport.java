/*
 * Serializable bean describing one report: two long ids, an object type, a time, a reason code and
 * a text body, all set and read without checks.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class UserReport implements Serializable {
	private long uCid;
	private long cid;
	private int objType;
	private long expTime;
	private int expReason;
	private String expBody;
	public long getCid() {
		return cid;
	}
	public String getExpBody() {
		return expBody;
	}
	public int getExpReason() {
		return expReason;
	}
	public long getExpTime() {
		return expTime;
	}
	public int getObjType() {
		return objType;
	}
	public long getUCid() {
		return uCid;
	}
	public void setCid(long cid) {
		this.cid = cid;
	}
	public void setExpBody(String expBody) {
		this.expBody = expBody;
	}
	public void setExpReason(int expReason) {
		this.expReason = expReason;
	}
	public void setExpTime(long expTime) {
		this.expTime = expTime;
	}
	public void setObjType(int objType) {
		this.objType = objType;
	}
	/**
	 * The parameter is named cid, but it is stored in uCid. The cid field is written only by
	 * setCid.
	 */
	public void setUCid(long cid) {
		uCid = cid;
	}
}
