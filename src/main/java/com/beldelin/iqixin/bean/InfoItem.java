/*
 * Holds one piece of content as a plain serializable bean. It carries the text fields (title,
 * abstract, body, word count) and the author and ids. It also carries picture, audio, video and
 * binary attachments with their file ids, sizes, durations, MIME strings and play links, plus
 * comment and like counts, share and forward flags, position values, and flags named for expand
 * and playback state. Every method is a plain getter or setter on one field, so nothing is
 * checked, derived or kept in step with another field. Callers fill and read the fields in any
 * order.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 信息内容实体类
 */

public class InfoItem implements Serializable {

	/**
	 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
	 * removing or retyping any field makes earlier serialized items fail to load.
	 */
	private long vDuration; // 视频播放时长(单位s)
	private String vMime; // 视频 MINE类型
	/**
	 * The Video and Audio objects sit beside the flat video and audio fields (FIDs, sizes,
	 * durations, MIME strings). Nothing here copies values between the two forms, so a caller that
	 * reads both must set both.
	 */
	private Video video;
	private long aDuration; // 音频播放时长(单位s)
	private String aMime; // 音频 MINE类型
	private Audio audio;
	private boolean isExpand;
	private String ucName;
	private long ucid;
	private String nickName;
	private long mTime;
	private long cTime;
	private long cid;
	private long appCid;
	private long srcCid;
	private String title;
	private String videoPic;// 视频缩略图地址
	private int picNum;// 图片张数
	/**
	 * picList is stored and handed out by reference, and nothing keeps picNum equal to its size.
	 * Each must be set on its own.
	 */
	private ArrayList<String> picList;
	private String iconFID;// 图片缩略图的FID
	private int shareFlag;// 是否允许分享 0不允许 1允许转发到新信

	/*---GPS--*/
	private int longitude;// 经度
	/**
	 * Position values are plain ints with no unit, scale or range check here; the setters keep
	 * whatever the caller passes.
	 */
	private int latitude;// 纬度
	private int altitude;// 海拔
	private int postX;
	private int postY;
	private String shareURL; // 分享地址
	private String srcURL;// 原文地址
	private String portraitFID;
	private String mime;

	private String infoBody;
	
	private long wordCount;
	
	private int fwFlag;// 转发状态
	private long cmtNum;// 评论数
	private long aprvNum;// 赞数目
	private String viewURL;
	private String abstractText;// 摘要
	private int aprvFlag;// 点赞状态 0没有点赞 1 点赞
	private int termType;
	/**
	 * termType and infoType are raw int codes; this class attaches no meaning or validation to
	 * them.
	 */
	private int infoType;
	// 文件FID
	private String audioFID;
	private long audioSize;
	private String videoFID;
	private long videoSize;
	private String playURL;
	private String audioPlayURL;

	/**
	 * These flags start false and change only through their setters. Because they are ordinary
	 * non-transient fields, they are written out with the rest of the item on serialization, so a
	 * restored item keeps the flag values it had.
	 */
	private boolean isVideoPlaying = false;
	private boolean isVideoLoading = false;
	private boolean isAudioPlaying = false;
	
	private boolean localFlag;
	
	private String binFileFID;
	/**
	 * Java serialization of an InfoItem succeeds only if the SerializeOptions, Video and Audio
	 * objects it holds are themselves serializable, because none of these fields is transient.
	 */
	private SerializeOptions binaryFile;
	private String binMime;
	
	/**
	 * LinkedHashMap keeps keys in insertion order, so iterating selectPic yields entries in the
	 * order they were put. The map is stored and returned by reference.
	 */
	private LinkedHashMap<String, String> selectPic;

	/**
	 * Accessor names such as getADuration, getCID, getMTime and getUCID keep two leading capitals.
	 * Bean introspection therefore reports the properties as ADuration, CID, MTime and UCID rather
	 * than as the field names.
	 */
	public long getADuration() {
		return aDuration;
	}

	public String getAMime() {
		return aMime;
	}

	/**
	 * getAbstract and setAbstract read and write abstractText, so introspection sees a property
	 * named abstract, not abstractText.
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
	 * The boolean flags use get-prefixed accessors. The resulting bean properties are
	 * isAudioPlaying, isExpand, isVideoLoading and isVideoPlaying, and each pairs with its setIs…
	 * setter.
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

	public boolean getLocalFlag() {
		return localFlag;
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

	public String getNickName() {
		return nickName;
	}

	/**
	 * Returns the stored list itself, so edits by the caller change this item. It is null until
	 * setPicList is called.
	 */
	public ArrayList<String> getPicList() {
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

	public int getPostX() {
		return postX;
	}

	public int getPostY() {
		return postY;
	}

	public LinkedHashMap<String, String> getSelectPic() {
		return selectPic;
	}

	public int getShareFlag() {
		return shareFlag;
	}

	public String getShareURL() {
		return shareURL;
	}

	public long getSrcCid() {
		return srcCid;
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

	public void setLocalFlag(boolean localFlag) {
		this.localFlag = localFlag;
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

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * Keeps the caller's list without copying; later changes to that list show through getPicList.
	 * picNum is left unchanged.
	 */
	public void setPicList(ArrayList<String> picList) {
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

	public void setPostX(int postX) {
		this.postX = postX;
	}

	public void setPostY(int postY) {
		this.postY = postY;
	}

	public void setSelectPic(LinkedHashMap<String, String> selectPic) {
		this.selectPic = selectPic;
	}

	public void setShareFlag(int shareFlag) {
		this.shareFlag = shareFlag;
	}

	public void setShareURL(String shareURL) {
		this.shareURL = shareURL;
	}

	public void setSrcCid(long srcCid) {
		this.srcCid = srcCid;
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
