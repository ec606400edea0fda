/*
 * Carries a notice's numeric message type and its URL. It also defines the type codes and action
 * strings that other code can match notices against. The codes and actions pair up by name only;
 * nothing in this class maps one to the other.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class NoticeMessageInfo implements Serializable{
	/**
	 * The fixed serialVersionUID keeps serialized notices readable across compatible field
	 * changes, as long as the value itself is not changed.
	 */
	private static final long serialVersionUID = 1L;
	private int MsgType;
	private String NoticeURL;
	
	/**
	 * The codes are not contiguous: 20 to 25, then 30, 40 and 50. setMsgType does not check its
	 * argument, so a value outside this set is stored as given.
	 */
	public static final int newfans = 20;
	public static final int newfoucs = 21;
	public static final int foucsinfo = 22;
	public static final int reviewSomeOne = 23;
	public static final int accessSomeOne = 24;
	public static final int system = 25;
	public static final int newjob = 30;
	public static final int rewardJob = 40;
	public static final int rewardJobwithYOU = 50;
	/**
	 * This action has no matching numeric code among the constants above.
	 */
	public static final String ACTION_MESSAGE_NOTICE_Dynamic = "com.BeldeLin.action.notice.Dynamic";
	public static final String ACTION_MESSAGE_NOTICE_EVENT_newfans = "com.BeldeLin.action.notice.newfans";
	public static final String ACTION_MESSAGE_NOTICE_EVENT_newfoucs = "com.BeldeLin.action.notice.newfoucs";
	public static final String ACTION_MESSAGE_NOTICE_EVENT_foucsinfo = "com.BeldeLin.action.notice.foucsinfo";
	public static final String ACTION_MESSAGE_NOTICE_EVENT_reviewSomeOne = "com.BeldeLin.action.notice.reviewSomeOne";
	public static final String ACTION_MESSAGE_NOTICE_EVENT_accessSomeOne = "com.BeldeLin.action.notice.accessSomeOne";
	public static final String ACTION_MESSAGE_NOTICE_EVENT_system = "com.BeldeLin.action.notice.system";
	public static final String ACTION_MESSAGE_NOTICE_EVENT_newjob = "com.BeldeLin.action.notice.newjob";
	public static final String ACTION_MESSAGE_NOTICE_EVENT_rewardJob = "com.BeldeLin.action.notice.rewardJob";
	public static final String ACTION_MESSAGE_NOTICE_EVENT_rewardJobwithYOU = "com.BeldeLin.action.notice.rewardJobwithYOU";
	
	public int getMsgType() {
		return MsgType;
	}
	public String getNoticeURL() {
		return NoticeURL;
	}
	public void setMsgType(int msgType) {
		MsgType = msgType;
	}
	public void setNoticeURL(String noticeURL) {
		NoticeURL = noticeURL;
	}
	
}
