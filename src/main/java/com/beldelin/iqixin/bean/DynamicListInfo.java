/*
 * Holds one interaction entry: a user ID with nickname, portrait file ID and terminal type; an
 * interaction ID, type code, body and object body; and a long time value. All values are filled
 * and read through plain accessors.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

/**动态列表信息*/
public class DynamicListInfo implements Serializable,Comparable<DynamicListInfo>{

	/**
	 * Fixed at 1L, so Java serialization keeps accepting older streams after compatible field
	 * changes. Removed fields are dropped and new ones start at their defaults.
	 */
	private static final long serialVersionUID = 1L;
	private String interactBody;
	private long interactID;
	/**
	 * Kept as a raw long with no unit conversion in this class.
	 */
	private long interactTime;
	private int interactType;
	private String objBody;
	private long ucid;
	private int termType;
	private String portraitFID;
	private String nickName;
	@Override
	public int compareTo(DynamicListInfo another) {
		return 0;
	}
	public String getInteractBody() {
		return interactBody;
	}
	public long getInteractID() {
		return interactID;
	}
	public long getInteractTime() {
		return interactTime;
	}
	public int getInteractType() {
		return interactType;
	}
	public String getNickName() {
		return nickName;
	}
	public String getObjBody() {
		return objBody;
	}
	public String getPortraitFID() {
		return portraitFID;
	}
	public int getTermType() {
		return termType;
	}
	/**
	 * Named getUCID over the field ucid, so the bean property is UCID.
	 */
	public long getUCID() {
		return ucid;
	}
	public void setInteractBody(String interactBody) {
		this.interactBody = interactBody;
	}
	public void setInteractID(long interactID) {
		this.interactID = interactID;
	}
	public void setInteractTime(long interactTime) {
		this.interactTime = interactTime;
	}
	public void setInteractType(int interactType) {
		this.interactType = interactType;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setObjBody(String objBody) {
		this.objBody = objBody;
	}
	public void setPortraitFID(String portraitFID) {
		this.portraitFID = portraitFID;
	}
	public void setTermType(int termType) {
		this.termType = termType;
	}
	public void setUCID(long ucid) {
		this.ucid = ucid;
	}

}
