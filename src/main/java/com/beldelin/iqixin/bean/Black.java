/*
 * One blacklist entry holding two int IDs, one of them labelled local, and the keyword, all read
 * and written through plain accessors.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class Black implements Serializable{
	
	private int blackId;// 黑名单ID
	private String keyName; // 黑名单关键字
	private int localBlackId; // 本地黑名单ID
	
	public int getBlackID() {
		return blackId;
	}

	public String getKeyName() {
		return keyName;
	}

	public int getLocalBlackId() {
		return localBlackId;
	}

	public void setBlackID(int blackId) {
		this.blackId = blackId;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public void setLocalBlackId(int localBlackId) {
		this.localBlackId = localBlackId;
	}

}
