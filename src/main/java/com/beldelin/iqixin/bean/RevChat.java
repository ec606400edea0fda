/*
 * Holds one received chat entry: peer id, nickname, portrait file id, a long chat time and the
 * message body. Its fixed serialVersionUID keeps serialized instances compatible for as long as
 * the value stays the same.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class RevChat implements Serializable{

	private static final long serialVersionUID = 1L;
	private long PeerID;
	private String NickName;
	/**
	 * ChatTime is a raw long, and this class applies no time unit or formatting to it.
	 */
	private long ChatTime;
	private String PortraitFID;
	private String MsgBody;
	
	
	public long getChatTime() {
		return ChatTime;
	}
	public String getMsgBody() {
		return MsgBody;
	}
	public String getNickName() {
		return NickName;
	}
	public long getPeerID() {
		return PeerID;
	}
	public String getPortraitFID() {
		return PortraitFID;
	}
	public void setChatTime(long chatTime) {
		ChatTime = chatTime;
	}
	public void setMsgBody(String msgBody) {
		MsgBody = msgBody;
	}
	public void setNickName(String nickName) {
		NickName = nickName;
	}
	public void setPeerID(long peerID) {
		PeerID = peerID;
	}
	public void setPortraitFID(String portraitFID) {
		PortraitFID = portraitFID;
	}
	
	
	
}
