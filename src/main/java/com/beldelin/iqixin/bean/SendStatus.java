/*
 * Holds the send result of one chat message as a plain serializable record: ids, a timestamp and a
 * status code are filled in through setters and read back through getters, with no checks or
 * conversions between them.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class SendStatus implements Serializable {
	
	/**
	 * The explicit value keeps the serialized stream id from changing when members are added, so
	 * it must be changed by hand if the field layout changes incompatibly.
	 */
	private static final long serialVersionUID = 1L;
	//消息的聊天id标识
	private long chatID;
	//消息发送时间戳
	private long chatTime; 
	//消息发送状态码
	private int sendStatus;
	//本地Id
	private int localChatID;
	//APP唯一标示聊天ID
	private long appChatID;
	//当前聊天对方的数字ID
	private long peerID;
	
	public long getAppChatID() {
		return appChatID;
	}
	public long getChatID() {
		return chatID;
	}
	public long getChatTime() {
		return chatTime;
	}
	public int getLocalChatID() {
		return localChatID;
	}
	public long getPeerID() {
		return peerID;
	}
	public int getSendStatus() {
		return sendStatus;
	}
	public void setAppChatID(long appChatID) {
		this.appChatID = appChatID;
	}
	public void setChatID(long chatID) {
		this.chatID = chatID;
	}
	public void setChatTime(long chatTime) {
		this.chatTime = chatTime;
	}
	public void setLocalChatID(int localChatID) {
		this.localChatID = localChatID;
	}
	public void setPeerID(long peerID) {
		this.peerID = peerID;
	}
	public void setSendStatus(int sendStatus) {
		this.sendStatus = sendStatus;
	}
	
}
