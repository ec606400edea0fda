/*
 * Holds one self-recommendation status event: IDs, type and state codes, a description and a
 * timestamp, with a formatted view of the time built on demand. Unlike the other beans it is not
 * Serializable.
 */
package com.beldelin.iqixin.bean;

import com.beldelin.iqixin.utils.DateUtils;

/**
 * 自荐状态的bean文件
 * */
public class CommendSelfProcessStauts {
	/**
	 * Most fields start with a capital letter, so setters with lowercase parameters assign them
	 * without this, while setEventDesc shadows its field and needs this.
	 */
	private String EventDesc;//事件描述
	private int    EventID;//事件ID
	private long   EventTime;//事件发生时间
	private int    RecmdEvent;//推荐状态
	private int    RecmdID;//推荐ID
	private int    RecmdType;//推荐类型
	private int    reventflag;
	private int    WordCount;//消息统计
	
	public String getEventDesc() {
		return EventDesc;
	}
	public int getEventID() {
		return EventID;
	}
	public long getEventTime() {
		return EventTime;
	}
	/**
	 * Formats EventTime through DateUtils on every call rather than caching, so a later
	 * setEventTime shows at once.
	 */
	public String getEventTimeFormat() {
		return DateUtils.formatDate(EventTime);
	}
	public int getRecmdEvent() {
		return RecmdEvent;
	}
	public int getRecmdID() {
		return RecmdID;
	}
	public int getRecmdType() {
		return RecmdType;
	}
	public int getReventflag() {
		return reventflag;
	}
	public int getWordCount() {
		return WordCount;
	}
	public void setEventDesc(String EventDesc) {
		this.EventDesc = EventDesc;
	}
	public void setEventID(int eventID) {
		EventID = eventID;
	}
	public void setEventTime(long eventTime) {
		EventTime = eventTime;
	}
	public void setRecmdEvent(int recmdEvent) {
		RecmdEvent = recmdEvent;
	}
	public void setRecmdID(int recmdID) {
		RecmdID = recmdID;
	}
	public void setRecmdType(int recmdType) {
		RecmdType = recmdType;
	}
	public void setReventflag(int reventflag) {
		this.reventflag = reventflag;
	}
	public void setWordCount(int wordCount) {
		WordCount = wordCount;
	}
}
