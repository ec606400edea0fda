/*
 * Holds one file entry: a BigInteger sync number, a SQL Timestamp creation time, sequence and
 * index ints, file and icon IDs, and references to a UserInfo and an InfoItem. All values are read
 * and replaced through plain accessors.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;
import java.math.BigInteger;
import java.sql.Timestamp;

/** 资讯文件
 */
public class InfoFile implements Serializable{
	
    private BigInteger syncno;
    private Timestamp ctime;
    private int seqno;
    /**
     * The referenced objects start null and are written along with this one under Java
     * serialization, so their classes must be Serializable when set.
     */
    private UserInfo userInfo;
    private int cindex;
	private InfoItem infoItem;
    private String fid;

	private String iconFID;

	public int getCindex() {
		return cindex;
	}

	public Timestamp getCtime() {
		return ctime;
	}

	public String getFid() {
		return fid;
	}

	public String getIconFID() {
		return iconFID;
	}

	public InfoItem getInfoItem() {
		return infoItem;
	}

	public int getSeqno() {
		return seqno;
	}

	public BigInteger getSyncno() {
		return syncno;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setCindex(int cindex) {
		this.cindex = cindex;
	}

	public void setCtime(Timestamp ctime) {
		this.ctime = ctime;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public void setIconFID(String iconFID) {
		this.iconFID = iconFID;
	}

	public void setInfoItem(InfoItem infoItem) {
		this.infoItem = infoItem;
	}

	public void setSeqno(int seqno) {
		this.seqno = seqno;
	}

	public void setSyncno(BigInteger syncno) {
		this.syncno = syncno;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

}
