/*
 * Holds one piece of content as a serializable bean. It carries author and ids, title, abstract,
 * body and word count, and picture, audio, video and binary attachment ids with sizes, durations,
 * MIME strings and play links. It also has a numeric mimeID, comment and like counts with their
 * flags, a share flag, position values and three playback flags. Pictures are kept as a list of
 * Picture objects with a separate count. Each method is a plain getter or setter on one field, so
 * nothing is validated, derived or kept consistent between fields.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 信息内容实体类
 */

public class InfoItem1 implements Serializable {

	private boolean isExpand;
	private long ucid;
	private long appCid;
	private String nickName;
	private long mTime;
	private long cTime;
	private long cid;
	private String title;
	private String videoPic;// 视频缩略图地址
	private int picNum;// 图片张数
	private String iconFID;// 图片缩略图的FID

	// GPS
	private int longitude;// 经度
	/**
	 * Position values are plain ints; no unit, scale or range is applied by the setters.
	 */
	private int latitude;// 纬度
	private int altitude;// 海拔

	/**
	 * mimeID and mime are independent. Setting one does not change the other, and nothing checks
	 * that they agree.
	 */
	private long mimeID;
	private String mime;

	private String abstractText;
	private String srcURL;// 原文地址
	private int termType;
	private int infoType;

	private int fwFlag;// 转发状态
	private long cmtNum;// 评论数
	private long aprvNum;// 赞数目
	private int aprvFlag;// 点赞状态 0没有点赞 1 点赞
	private int shareFlag;// 是否允许分享 0不允许 1允许转发到新信

	/**
	 * LinkedHashMap keeps insertion order, so selectPic iterates in the order entries were put. It
	 * is stored and returned by reference.
	 */
	private LinkedHashMap<String, String> selectPic;
	/**
	 * picList is handed in and out by reference as a List of Picture objects. picNum is set
	 * separately and is not tied to the list's size.
	 */
	private List<Picture> picList;

	private String videoFID;
	private String audioFID;
	private String binFileFID;
	/**
	 * The Video and Audio objects sit beside the flat FID, duration, size and MIME fields; neither
	 * form is filled from the other here.
	 */
	private Video video;
	private Audio audio;

	private long wordCount;
	private String infoBody;

	private long vDuration;
	private long audioSize;
	private long videoSize;
	private long aDuration;

	private String vMime;
	private String aMime;
	private String playURL;
	private String audioPlayURL;

	private String ucName;
	private String portraitFID;
	// 私有数据
	private boolean isVideoPlaying=false;
	private boolean isVideoLoading=false;
	private boolean isAudioPlaying=false;
	
	private String binMime;
	/**
	 * No serialVersionUID is declared, so field changes alter the derived id and break loading of
	 * earlier serialized items. Serialization also needs the SerializeOptions, Video, Audio and
	 * Picture objects held here to be serializable.
	 */
	private SerializeOptions binaryFile;
	private String viewURL;

	/**
	 * Names like getADuration, getCID and getUCID keep two leading capitals, so introspection
	 * reports the properties as ADuration, CID and UCID.
	 */
	public long getADuration() {
		return aDuration;
	}

	public String getAMime() {
		return aMime;
	}

	/**
	 * getAbstract and setAbstract work on abstractText, so the bean property is named abstract.
	 */
	public String getAbstract() {
		return abstractText;
	}

	public int getAltitude() {
		return altitude;
	}

	public long getAppCid() {
		return appCid;
	}

	public int getAprvFlag() {
		return aprvFlag;
	}

	public long getAprvNum() {
		return aprvNum;
	}

	public Audio getAudio() {
		return audio;
	}

	public String getAudioFID() {
		return audioFID;
	}

	public String getAudioPlayURL() {
		return audioPlayURL;
	}

	public long getAudioSize() {
		return audioSize;
	}

	public String getBinFileFID() {
		return binFileFID;
	}

	public String getBinMime() {
		return binMime;
	}

	public SerializeOptions getBinaryFile() {
		return binaryFile;
	}

	public long getCID() {
		return cid;
	}

	public long getCTime() {
		return cTime;
	}

	public long getCmtNum() {
		return cmtNum;
	}

	public int getFwFlag() {
		return fwFlag;
	}

	public String getIconFID() {
		return iconFID;
	}

	public String getInfoBody() {
		return infoBody;
	}

	public int getInfoType() {
		return infoType;
	}

	/**
	 * get-prefixed boolean accessors yield the properties isAudioPlaying, isExpand, isVideoLoading
	 * and isVideoPlaying, each matching its setIs… setter.
	 */
	public boolean getIsAudioPlaying() {
		return isAudioPlaying;
	}

	public boolean getIsExpand() {
		return isExpand;
	}

	public boolean getIsVideoLoading() {
		return isVideoLoading;
	}

	public boolean getIsVideoPlaying() {
		return isVideoPlaying;
	}

	public int getLatitude() {
		return latitude;
	}

	public int getLongitude() {
		return longitude;
	}

	public String getMIME() {
		return mime;
	}

	public long getMTime() {
		return mTime;
	}

	public long getMimeID() {
		return mimeID;
	}

	public String getNickName() {
		return nickName;
	}

	/**
	 * Returns the stored list itself, so caller edits change this item. It is null until
	 * setPicList is called.
	 */
	public List<Picture> getPicList() {
		return picList;
	}

	public int getPicNum() {
		return picNum;
	}

	public String getPlayURL() {
		return playURL;
	}

	public String getPortraitFID() {
		return portraitFID;
	}

	public LinkedHashMap<String, String> getSelectPic() {
		return selectPic;
	}

	public int getShareFlag() {
		return shareFlag;
	}

	public String getSrcURL() {
		return srcURL;
	}

	public int getTermType() {
		return termType;
	}

	public String getTitle() {
		return title;
	}

	public long getUCID() {
		return ucid;
	}

	public String getUCName() {
		return ucName;
	}

	public long getVDuration() {
		return vDuration;
	}

	public String getVMime() {
		return vMime;
	}

	public Video getVideo() {
		return video;
	}

	public String getVideoFID() {
		return videoFID;
	}

	public String getVideoPic() {
		return videoPic;
	}

	public long getVideoSize() {
		return videoSize;
	}

	public String getViewURL() {
		return viewURL;
	}

	public long getWordCount() {
		return wordCount;
	}

	public void setADuration(long aDuration) {
		this.aDuration = aDuration;
	}

	public void setAMime(String aMime) {
		this.aMime = aMime;
	}

	public void setAbstract(String abstractText) {
		this.abstractText = abstractText;
	}

	public void setAltitude(int altitude) {
		this.altitude = altitude;
	}

	public void setAppCid(long appCid) {
		this.appCid = appCid;
	}

	public void setAprvFlag(int aprvFlag) {
		this.aprvFlag = aprvFlag;
	}

	public void setAprvNum(long aprvNum) {
		this.aprvNum = aprvNum;
	}

	public void setAudio(Audio audio) {
		this.audio = audio;
	}

	public void setAudioFID(String audioFID) {
		this.audioFID = audioFID;
	}

	public void setAudioPlayURL(String audioPlayURL) {
		this.audioPlayURL = audioPlayURL;
	}

	public void setAudioSize(long audioSize) {
		this.audioSize = audioSize;
	}

	public void setBinFileFID(String binFileFID) {
		this.binFileFID = binFileFID;
	}

	public void setBinMime(String binMime) {
		this.binMime = binMime;
	}

	public void setBinaryFile(SerializeOptions binaryFile) {
		this.binaryFile = binaryFile;
	}

	public void setCID(long cid) {
		this.cid = cid;
	}

	public void setCTime(long cTime) {
		this.cTime = cTime;
	}

	public void setCmtNum(long cmtNum) {
		this.cmtNum = cmtNum;
	}

	public void setFwFlag(int fwFlag) {
		this.fwFlag = fwFlag;
	}

	public void setIconFID(String iconFID) {
		this.iconFID = iconFID;
	}

	public void setInfoBody(String infoBody) {
		this.infoBody = infoBody;
	}

	public void setInfoType(int infoType) {
		this.infoType = infoType;
	}

	public void setIsAudioPlaying(boolean isAudioPlaying) {
		this.isAudioPlaying = isAudioPlaying;
	}

	public void setIsExpand(boolean isExpand) {
		this.isExpand = isExpand;
	}

	public void setIsVideoLoading(boolean isVideoLoading) {
		this.isVideoLoading = isVideoLoading;
	}

	public void setIsVideoPlaying(boolean isVideoPlaying) {
		this.isVideoPlaying = isVideoPlaying;
	}

	public void setLatitude(int latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(int longitude) {
		this.longitude = longitude;
	}

	public void setMIME(String mime) {
		this.mime = mime;
	}

	public void setMTime(long mTime) {
		this.mTime = mTime;
	}

	public void setMimeID(long mimeID) {
		this.mimeID = mimeID;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * Stores the caller's list without copying, so later changes to it are visible through
	 * getPicList.
	 */
	public void setPicList(List<Picture> picList) {
		this.picList = picList;
	}

	public void setPicNum(int picNum) {
		this.picNum = picNum;
	}

	public void setPlayURL(String playURL) {
		this.playURL = playURL;
	}

	public void setPortraitFID(String portraitFID) {
		this.portraitFID = portraitFID;
	}

	public void setSelectPic(LinkedHashMap<String, String> selectPic) {
		this.selectPic = selectPic;
	}

	public void setShareFlag(int shareFlag) {
		this.shareFlag = shareFlag;
	}

	public void setSrcURL(String srcURL) {
		this.srcURL = srcURL;
	}

	public void setTermType(int termType) {
		this.termType = termType;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUCID(long ucid) {
		this.ucid = ucid;
	}

	public void setUCName(String ucName) {
		this.ucName = ucName;
	}

	public void setVDuration(long vDuration) {
		this.vDuration = vDuration;
	}

	public void setVMime(String vMime) {
		this.vMime = vMime;
	}

	public void setVideo(Video video) {
		this.video = video;
	}

	public void setVideoFID(String videoFID) {
		this.videoFID = videoFID;
	}

	public void setVideoPic(String videoPic) {
		this.videoPic = videoPic;
	}

	public void setVideoSize(long videoSize) {
		this.videoSize = videoSize;
	}

	public void setViewURL(String viewURL) {
		this.viewURL = viewURL;
	}

	public void setWordCount(long wordCount) {
		this.wordCount = wordCount;
	}

}
