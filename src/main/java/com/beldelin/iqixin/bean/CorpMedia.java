/*
 * Holds one media item's data (file ID, name, type and MIME codes, time, object ID, cover picture,
 * duration and play address) plus two boolean playback flags. All values are set and read through
 * plain accessors with no checks.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

/**企业媒体*/
public class CorpMedia implements Serializable{

	private String fid;
	private String mediaName;
	private int mType; //媒体类型
	private int mimeID;
	private long mTime;
	private long objID;
	private String mime;
	private String videoPic;
	private long duration;
	private String playURL;//播放地址
	/**
	 * Both flags default to false and are not transient, so they are written along with the data
	 * when the object is serialized.
	 */
	private boolean isAudioPlaying;//正在播放
	private boolean isAudioLoading;//正在点击
	
	public long getDuration() {
		return duration;
	}
	/**
	 * Named getFID while the field is fid, so bean tooling sees a property called FID.
	 */
	public String getFID() {
		return fid;
	}

	/**
	 * The boolean getter uses the get prefix on an is-named field, so the JavaBeans property is
	 * isAudioLoading.
	 */
	public boolean getIsAudioLoading() {
		return isAudioLoading;
	}
	public boolean getIsAudioPlaying() {
		return isAudioPlaying;
	}
	public long getMTime() {
		return mTime;
	}
	public int getMType() {
		return mType;
	}
	public String getMediaName() {
		return mediaName;
	}
	
	public String getMime() {
		return mime;
	}
	public int getMimeID() {
		return mimeID;
	}
	public long getObjID() {
		return objID;
	}
	public String getPlayURL() {
		return playURL;
	}
	public String getVideoPic() {
		return videoPic;
	}
	public void setDuration(long duration) {
		this.duration = duration;
	}
	public void setFID(String fid) {
		this.fid = fid;
	}
	
	public void setIsAudioLoading(boolean isAudioLoading) {
		this.isAudioLoading = isAudioLoading;
	}
	public void setIsAudioPlaying(boolean isAudioPlaying) {
		this.isAudioPlaying = isAudioPlaying;
	}
	public void setMTime(long time) {
		mTime = time;
	}
	public void setMType(int type) {
		mType = type;
	}
	public void setMediaName(String mediaName) {
		this.mediaName = mediaName;
	}
	
	public void setMime(String mime) {
		this.mime = mime;
	}
	public void setMimeID(int mimeID) {
		this.mimeID = mimeID;
	}
	public void setObjID(long objID) {
		this.objID = objID;
	}
	public void setPlayURL(String playURL) {
		this.playURL = playURL;
	}
	public void setVideoPic(String videoPic) {
		this.videoPic = videoPic;
	}
}
