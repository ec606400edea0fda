/*
 * Carries one anonymous dynamic-list message as a serializable bean with nine private fields, each
 * read and written only through a plain getter and setter pair. Nothing is validated or derived,
 * so unset fields keep Java defaults: null for the strings and zero for the numeric IDs, times and
 * types.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

/**
 * 匿名动态列表 消息bean
 * */
public class AnonyDynamicListInfo implements Serializable{
	
	/**
	 * Fixed serialization version; changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private String interactBody;
	private long   interactId;
	private long   interactTime;
	private int    interactType;
	private String nickName;
	private String objBody;
	private String portraitFid;
	private int    termType;
	private long   ucid;
	
	public String getInteractBody() {
		return interactBody;
	}
	/**
	 * Accessors spell ID, FID and UCID in capitals, so JavaBeans-style property names follow those
	 * spellings rather than the field names.
	 */
	public long getInteractID() {
		return interactId;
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
		return portraitFid;
	}
	public int getTermType() {
		return termType;
	}
	public long getUCID() {
		return ucid;
	}
	public void setInteractBody(String interactBody) {
		this.interactBody = interactBody;
	}
	public void setInteractID(long interactId) {
		this.interactId = interactId;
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
	public void setPortraitFID(String portraitFid) {
		this.portraitFid = portraitFid;
	}
	public void setTermType(int termType) {
		this.termType = termType;
	}
	public void setUCID(long ucid) {
		this.ucid = ucid;
	}
}
