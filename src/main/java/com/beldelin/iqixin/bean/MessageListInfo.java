/*
 * Represents one conversation row: the peer's nickname and portrait, the chat ID, the last
 * message's body, type and time, and unread and total counts. compareTo sorts rows by last message
 * time, newest first, by formatting and reparsing each timestamp through DateUtils and
 * StoragePaths. The Message_type constants name the msgType values.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

import com.beldelin.iqixin.config.StoragePaths;
import com.beldelin.iqixin.utils.DateUtils;

/**
 * 消息列表里的一个用户对象
 */
public class MessageListInfo implements  Comparable<MessageListInfo>,Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * msgType is a plain int, so nothing limits it to these constant values.
	 */
	public static final int Message_type_text=0;
	public final static int Message_type_pic=1;
	public final static int Message_type_sound=2;
	public final static int Message_type_video=3;
	public final static int Message_type_webview=4;
	public final static int Message_type_Reward_notice=7;//悬赏通知
	public final static int Message_type_review=8;
	public final static int Message_type_visit=9;
	public final static int Message_type_interview_notice=10;//面试邀请通知
	public final static int Message_type_Entry_notice=11;//入职通知

	
	private String msgBody;//最后一条消息的内容
	private String nickName;
	private String portraitFID;
	private long chatID;//聊天ID
	private long lastTime;//最后一条消息的时间
	private long peerID;
	
	private int msgType;// 消息类型 ( 0:文本,1:图片,2:音频,3:视频,4:WebView表情)
	private int unreadNum;// 未读消息数
	
	private int totalNum;//消息总条数

	public long getChatID() {
		return chatID;
	}

	public long getLastTime() {
		return lastTime;
	}

	public String getMsgBody() {
		return msgBody;
	}

	public int getMsgType() {
		return msgType;
	}

	public String getNickName() {
		return nickName;
	}

	public long getPeerID() {
		return peerID;
	}

	public String getPortraitFID() {
		return portraitFID;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public int getUnreadNum() {
		return unreadNum;
	}

	public void setChatID(long chatID) {
		this.chatID = chatID;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}

	public void setMsgBody(String msgBody) {
		this.msgBody = msgBody;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPeerID(long peerID) {
		this.peerID = peerID;
	}

	public void setPortraitFID(String portraitFID) {
		this.portraitFID = portraitFID;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public void setUnreadNum(int unreadNum) {
		this.unreadNum = unreadNum;
	}

	@Override
	public String toString() {
		// Labels and values are joined with no separators, and only the message body gets an
		// equals sign, so a peer ID of 7 appears as "PeerID7NickName…".
		return "PeerID" + getPeerID() + "NickName" + getNickName() + "PortraitFID" + getPortraitFID() + "ChatID" + getChatID() + "LastTime" + getLastTime() + "MsgType" + getMsgType() + "LastMsgBody=" + getMsgBody();
	}

	// 按最后一条消息的时间倒序排列
	@Override
	public int compareTo(MessageListInfo another) {
		// Stays 0 if parsing fails, so that pair is treated as equal.
		int result=0;
        Date date1,date2=null;
		try {
			// Each timestamp is formatted to text and parsed back, so the comparison sees only the
			// part of the time that DateUtils.formatDateTime keeps.
			date1 = StoragePaths.DATE_FORMAT.parse(DateUtils.formatDateTime(this.getLastTime()));
	        date2 = StoragePaths.DATE_FORMAT.parse(DateUtils.formatDateTime(another.getLastTime()));
	        // Comparing date2 to date1 reverses the natural order: if the other row's message is
	        // later, the result is positive and this row sorts after it.
	        result=date2.compareTo(date1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
        return result;
        
	}

}
