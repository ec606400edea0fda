/*
 * Holds one company's profile as plain mutable state for Java serialization: identity and names,
 * region and business codes, activity counters, file IDs for portrait, background, album, audio
 * and video, contact details, map position, and follow and online state codes. Each getter returns
 * its field and each setter overwrites it, with no checks, conversions or links between fields, so
 * whoever fills the bean decides what is consistent. Unset numbers stay 0 and unset strings stay
 * null. No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing a field changes it.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

/**企业信息
 * */
public class CorpInfo implements Serializable{

	/**
	 * Region codes: cityID here and countyID and provID further down are independent ints. Nothing
	 * checks that a county lies in the city or province, and 0 is both the default and whatever 0
	 * means to the caller.
	 */
	private int cityID;
	private int bizType;
    private int bizClass;
    private int bizIndustry;
    private int countyID;
  
    /**
     * The getter is getCorpid with a lowercase id, so bean tooling sees the property as corpid,
     * not corpID.
     */
    private long corpid;
    /**
     * Counters are replaced whole by their setters and start at 0. Nothing here increments them.
     */
    private long jobNum;
    /**
     * fansNum and fansCount are two separate long fields. Setting one leaves the other unchanged,
     * so code reading one must know which one the filler set.
     */
    private long fansNum;
    private long approveNum;

    private long prodNum;
  
    private long eventNum;
    /**资讯评论*/
    private long ivCmtNum;
   
    private String portraitFID; //头像文件ID
    /**
     * The background is described by three independent values: a type code, a long ID and the
     * string file ID below. None is derived from another.
     */
    private int bkImgType;
    private long bkImgID;
    private String bkImgFID; //背景图ID
    /**企业简介*/
    private String briefIntro;//精简介绍
    /**
     * Each media kind pairs a count with one string file ID. Nothing requires the ID to be null
     * when the count is 0.
     */
    private int albumNum;
    private String albumFID;
    private int audioNum;
    private String audioFID;
    /**
     * Audio length, exposed as getADuration and setADuration. Under JavaBeans naming the property
     * is ADuration, not aDuration.
     */
    private long aDuration;
    private int videoNum;
    private String videoFID;
    private String corpName;
    private String fullName;
    /**
     * Coordinates default to 0.0, so an unset position reads the same as the point at 0,0.
     */
    private double longitude;
    private double latitude;
    /**企业信息*/
    private String corpURL;
    /**
     * corpURL, webHome and the later homeURL are three unrelated string fields, each with its own
     * getter and setter.
     */
    private String webHome;
   
    private String bizPhone;
    /**
     * fax and faxNo are distinct fields with no syncing between them, and the same holds for
     * bizEmail and email and for bizAddress and address.
     */
    private String fax;
    private String bizEmail;
  
    private String bizAddress;
    private String address;
    private String postCode;
   
    private String fixPhone;
    private String corpIntro;
  
    /**是否粉丝*/
    private int followMe;
    
    private int followState;

    private String regdate;
    private String faxNo;
    private String email;
    
    /**
     * Video MIME string, duration and size. The accessors getVMime and getVDuration give the bean
     * property names VMime and VDuration.
     */
    private String vMime;
    private long vDuration;
    private long videosize;
    
    private int onlineState;
    private String nickName;
    private long fansCount;
    private int hasMedia;
    private int hasinfo;
    private int hasJob;
	/**
	 * A URL string kept apart from videoFID and audioFID. Setting a file ID does not fill it.
	 */
	private String playUrl; //播放的媒体的URL
	private int cmtNum;
	private String corpLoc;
	private int viewCount;
	private String homeURL;
	private int headCount;
	private int provID;
	
	public long getADuration() {
		return aDuration;
	}
	public String getAddress() {
		return address;
	}
	public String getAlbumFID() {
		return albumFID;
	}
	public int getAlbumNum() {
		return albumNum;
	}

	public long getApproveNum() {
		return approveNum;
	}
	public String getAudioFID() {
		return audioFID;
	}
	public int getAudioNum() {
		return audioNum;
	}

	public String getBizAddress() {
		return bizAddress;
	}
	public int getBizClass() {
		return bizClass;
	}
	public String getBizEmail() {
		return bizEmail;
	}
	public int getBizIndustry() {
		return bizIndustry;
	}
	public String getBizPhone() {
		return bizPhone;
	}
	public int getBizType() {
		return bizType;
	}
	public String getBkImgFID() {
		return bkImgFID;
	}
	public long getBkImgID() {
		return bkImgID;
	}
	public int getBkImgType() {
		return bkImgType;
	}
	public String getBriefIntro() {
		return briefIntro;
	}
	public int getCityID() {
		return cityID;
	}
	public int getCmtNum() {
		return cmtNum;
	}
	public String getCorpIntro() {
		return corpIntro;
	}
	public String getCorpLoc() {
		return corpLoc;
	}
	public String getCorpName() {
		return corpName;
	}
	public String getCorpURL() {
		return corpURL;
	}
	public long getCorpid() {
		return corpid;
	}
	public int getCountyID() {
		return countyID;
	}
	public String getEmail() {
		return email;
	}
	public long getEventNum() {
		return eventNum;
	}
	public long getFansCount() {
		return fansCount;
	}
	public long getFansNum() {
		return fansNum;
	}
	public String getFax() {
		return fax;
	}
	public String getFaxNo() {
		return faxNo;
	}
	public String getFixPhone() {
		return fixPhone;
	}
	public int getFollowMe() {
		return followMe;
	}
	public int getFollowState() {
		return followState;
	}
	public String getFullName() {
		return fullName;
	}
	public int getHasJob() {
		return hasJob;
	}
	public int getHasMedia() {
		return hasMedia;
	}
	public int getHasinfo() {
		return hasinfo;
	}
	public int getHeadCount() {
		return headCount;
	}
	public String getHomeURL() {
		return homeURL;
	}
	public long getIVCmtNum() {
		return ivCmtNum;
	}
	public long getJobNum() {
		return jobNum;
	}
	public double getLatitude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public String getNickName() {
		return nickName;
	}
	public int getOnlineState() {
		return onlineState;
	}
	public String getPlayUrl() {
		return playUrl;
	}
	public String getPortraitFID() {
		return portraitFID;
	}
	public String getPostCode() {
		return postCode;
	}
	public long getProdNum() {
		return prodNum;
	}
	public int getProvID() {
		return provID;
	}
	
	public String getRegdate() {
		return regdate;
	}
	public long getVDuration() {
		return vDuration;
	}
	public String getVMime() {
		return vMime;
	}
	public String getVideoFID() {
		return videoFID;
	}
	public int getVideoNum() {
		return videoNum;
	}
	public long getVideosize() {
		return videosize;
	}
	public int getViewCount() {
		return viewCount;
	}
	public String getWebHome() {
		return webHome;
	}
	
	/**
	 * The parameter name differs from the field, so the assignment needs no this qualifier.
	 */
	public void setADuration(long duration) {
		aDuration = duration;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAlbumFID(String albumFID) {
		this.albumFID = albumFID;
	}
	public void setAlbumNum(int albumNum) {
		this.albumNum = albumNum;
	}
	public void setApproveNum(long approveNum) {
		this.approveNum = approveNum;
	}
	public void setAudioFID(String audioFID) {
		this.audioFID = audioFID;
	}
	public void setAudioNum(int audioNum) {
		this.audioNum = audioNum;
	}
	public void setBizAddress(String bizAddress) {
		this.bizAddress = bizAddress;
	}
	public void setBizClass(int bizClass) {
		this.bizClass = bizClass;
	}
	public void setBizEmail(String bizEmail) {
		this.bizEmail = bizEmail;
	}
	public void setBizIndustry(int bizIndustry) {
		this.bizIndustry = bizIndustry;
	}
	public void setBizPhone(String bizPhone) {
		this.bizPhone = bizPhone;
	}
	public void setBizType(int bizType) {
		this.bizType = bizType;
	}
	public void setBkImgFID(String bkImgFID) {
		this.bkImgFID = bkImgFID;
	}
	public void setBkImgID(long bkImgID) {
		this.bkImgID = bkImgID;
	}
	public void setBkImgType(int bkImgType) {
		this.bkImgType = bkImgType;
	}
	public void setBriefIntro(String briefIntro) {
		this.briefIntro = briefIntro;
	}
	public void setCityID(int cityID) {
		this.cityID = cityID;
	}
	public void setCmtNum(int cmtNum) {
		this.cmtNum = cmtNum;
	}
	public void setCorpIntro(String corpIntro) {
		this.corpIntro = corpIntro;
	}
	public void setCorpLoc(String corpLoc) {
		this.corpLoc = corpLoc;
	}
	public void setCorpName(String corpName) {
		this.corpName = corpName;
	}
	public void setCorpURL(String corpURL) {
		this.corpURL = corpURL;
	}
	public void setCorpid(long corpid) {
		this.corpid = corpid;
	}
	public void setCountyID(int countyID) {
		this.countyID = countyID;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setEventNum(long eventNum) {
		this.eventNum = eventNum;
	}
	public void setFansCount(long fansCount) {
		this.fansCount = fansCount;
	}
	public void setFansNum(long fansNum) {
		this.fansNum = fansNum;
	}
	public void setFax(String fax) {
		this.fax = fax;
	}
	public void setFaxNo(String faxNo) {
		this.faxNo = faxNo;
	}
	public void setFixPhone(String fixPhone) {
		this.fixPhone = fixPhone;
	}
	/**
	 * The attention parameter is written straight into followMe.
	 */
	public void setFollowMe(int attention) {
		followMe = attention;
	}
	public void setFollowState(int followState) {
		this.followState = followState;
	}
	/**
	 * Writes fullName, which is separate from corpName. The parameter name corpFullname differs
	 * from the field.
	 */
	public void setFullName(String corpFullname) {
		fullName = corpFullname;
	}
	public void setHasJob(int hasJob) {
		this.hasJob = hasJob;
	}
	public void setHasMedia(int hasMedia) {
		this.hasMedia = hasMedia;
	}
	public void setHasinfo(int hasinfo) {
		this.hasinfo = hasinfo;
	}
	public void setHeadCount(int headCount) {
		this.headCount = headCount;
	}
	public void setHomeURL(String homeURL) {
		this.homeURL = homeURL;
	}
	public void setIVCmtNum(long ivCmtNum) {
		this.ivCmtNum = ivCmtNum;
	}
	public void setJobNum(long jobNum) {
		this.jobNum = jobNum;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setOnlineState(int onlineState) {
		this.onlineState = onlineState;
	}
	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}
	public void setPortraitFID(String portraitFID) {
		this.portraitFID = portraitFID;
	}
	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}
	public void setProdNum(long prodNum) {
		this.prodNum = prodNum;
	}
	public void setProvID(int provID) {
		this.provID = provID;
	}
	
	public void setRegdate(String regdate) {
		this.regdate = regdate;
	}
	public void setVDuration(long duration) {
		vDuration = duration;
	}
	public void setVMime(String mime) {
		vMime = mime;
	}
	public void setVideoFID(String videoFID) {
		this.videoFID = videoFID;
	}
	public void setVideoNum(int videoNum) {
		this.videoNum = videoNum;
	}
	public void setVideosize(long videosize) {
		this.videosize = videosize;
	}
	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}
	/**
	 * The parameter webHme is stored as is into webHome. corpURL and homeURL are not touched.
	 */
	public void setWebHome(String webHme) {
		webHome = webHme;
	}
}
