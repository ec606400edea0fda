/*
 * Serializable bean for a user's account, contact, profile, résumé-style and social-count data.
 * Every member is a direct field accessor: getters return the stored value and setters assign it
 * without validation, normalisation or null checks. Consistency between related fields is
 * therefore up to the caller. Several kinds of data live in more than one field, and none is
 * computed from another. The portrait has potraitid, portraitFid and portraitUrl, and the audio
 * has audio, audioFid, audioTime and aDuration. Times come in two forms: mtime and ctime are
 * java.sql.Timestamp, while birthDate and cltime are raw longs.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * No serialVersionUID is declared, so the default one depends on the full field list. Any field
 * added or retyped here makes earlier serialized copies unreadable.
 */
public class UserInfo implements Serializable {
	private long uid;  
	private String password;  
	/**
	 * pwdType is kept apart from password. setPassword leaves pwdType as it was, so callers that
	 * change one must set the other themselves.
	 */
	private int pwdType; 
	private String uname;  
	private String email;  
	private String mobile;  
	private String mpno;  
	private String fixphone;  
	private long syncno;  
	private String faxno;  
	private String QQ;  
	
	private String nickName;  
	private int gender; 
	private String idno;  
	private long birthDate;  
	private int bloodtype; 
	private String country;  
	private String province;  
	private String city;  
	private String county;  
	private String address;  
	private String postcode;  
	private String residence;  
	/**
	 * residProv, residCity and residCounty are int values stored apart from the province, city and
	 * county strings. Writing one form never updates the other, so both must be set to stay in
	 * agreement.
	 */
	private int residProv; 
	private int residCity; 
	private int residCounty; 
	private int marriage; 
	private String mnatip;  
	/**
	 * mtime and ctime hold Timestamp references. The getters hand back the stored object and the
	 * setters keep the caller's object, so a later setTime on either reference also changes this
	 * bean.
	 */
	private Timestamp mtime;  
	private String cnatip;  
	private Timestamp ctime;  
	private int ctermtype; 
	private int ctermclass; 
	private long ctid;  
	private long cliver;  

	/**
	 * point, level and balance are plain ints with no bounds, so zero, negative values or a
	 * negative balance are stored exactly as passed.
	 */
	private int point;  
	private int level;  
	private int balance;  
	
	private long potraitid;  
	private String portraitFid;  
	private String portraitUrl;  

	private int seqno;  
	private String fullName;  
	private String curJobTitle;  
	private String jobTitle;  
	/**
	 * followState and jobStatus are bare ints. The class defines no constants for them, so the
	 * allowed values come from whatever code sets them.
	 */
	private int followState; 
	private int jobStatus; 
	/**
	 * These social counts are long, wider than the int counters in UserHome. Values that fit here
	 * may overflow when narrowed for that class.
	 */
	private long followNum;  
	private long fansNum;  
	private long collectNum;  
	private long newFansNum;  
	private long iViewCmtNum;  
	
	private int inuse;  
	private int ptype;  
	private String briefIntro;  
	private String clBody;  
	private long audioTime;  
	/**
	 * aDuration and audioTime are separate longs. setADuration never touches audioTime, and
	 * setAudioTime never touches aDuration.
	 */
	private long aDuration;  
	private String audioFid;  
	private String audio;  
	private long cltime;  
	private String coverletter;  
	private String cltitle;  
	
	/**
	 * completion is stored as a plain int with no range check, so no percentage limit is applied
	 * here.
	 */
	private int completion;  
	private int jobtype; 
	private int jobYear;  
	private int diploma; 
	private String college;  
	
	private int bkImgType;  
	private long bkImgId;  
	private String bkImgFid;
	/**
	 * isRadioResumePlaying is the only boolean field. It is reached through
	 * getIsRadioResumePlaying, so JavaBeans introspection reports a property named
	 * isRadioResumePlaying.
	 */
	private boolean isRadioResumePlaying;

	public long getADuration() {
		return aDuration;
	}

	public String getAddress() {
		return address;
	}

	public String getAudio() {
		return audio;
	}

	public String getAudioFid() {
		return audioFid;
	}

	public long getAudioTime() {
		return audioTime;
	}

	public int getBalance() {
		return balance;
	}

	public long getBirthDate() {
		return birthDate;
	}

	public String getBkImgFID() {
		return bkImgFid;
	}

	public long getBkImgID() {
		return bkImgId;
	}

	public int getBkImgType() {
		return bkImgType;
	}

	public int getBloodtype() {
		return bloodtype;
	}

	public String getBriefIntro() {
		return briefIntro;
	}

	public String getCity() {
		return city;
	}

	public String getClBody() {
		return clBody;
	}

	public long getCliver() {
		return cliver;
	}

	public long getCltime() {
		return cltime;
	}

	public String getCltitle() {
		return cltitle;
	}

	public String getCnatip() {
		return cnatip;
	}

	public long getCollectNum() {
		return collectNum;
	}

	public String getCollege() {
		return college;
	}

	public int getCompletion() {
		return completion;
	}

	public String getCountry() {
		return country;
	}

	public String getCounty() {
		return county;
	}

	public String getCoverletter() {
		return coverletter;
	}

	public int getCtermclass() {
		return ctermclass;
	}

	public int getCtermtype() {
		return ctermtype;
	}

	public long getCtid() {
		return ctid;
	}

	public Timestamp getCtime() {
		return ctime;
	}

	public String getCurJobTitle() {
		return curJobTitle;
	}

	public int getDiploma() {
		return diploma;
	}

	 
	public String getEmail() {
		return email;
	}

	public long getFansNum() {
		return fansNum;
	}

	public String getFaxno() {
		return faxno;
	}

	public String getFixphone() {
		return fixphone;
	}

	public long getFollowNum() {
		return followNum;
	}

	public int getFollowState() {
		return followState;
	}

	public String getFullName() {
		return fullName;
	}

	public int getGender() {
		return gender;
	}

	/**
	 * The two leading capitals keep the JavaBeans property name as IViewCmtNum rather than
	 * iViewCmtNum when it is derived from this getter.
	 */
	public long getIViewCmtNum() {
		return iViewCmtNum;
	}

	public String getIdno() {
		return idno;
	}

	public int getInuse() {
		return inuse;
	}

	public boolean getIsRadioResumePlaying() {
		return isRadioResumePlaying;
	}

	public int getJobStatus() {
		return jobStatus;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public int getJobYear() {
		return jobYear;
	}

	public int getJobtype() {
		return jobtype;
	}

	public int getLevel() {
		return level;
	}

	public int getMarriage() {
		return marriage;
	}

	public String getMnatip() {
		return mnatip;
	}

	public String getMobile() {
		return mobile;
	}

	public String getMpno() {
		return mpno;
	}

	public Timestamp getMtime() {
		return mtime;
	}

	public long getNewFansNum() {
		return newFansNum;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPassword() {
		return password;
	}

	public int getPoint() {
		return point;
	}

	public String getPortraitFID() {
		return portraitFid;
	}

	public String getPortraitUrl() {
		return portraitUrl;
	}

	public String getPostcode() {
		return postcode;
	}

	public long getPotraitid() {
		return potraitid;
	}

	public String getProvince() {
		return province;
	}

	public int getPtype() {
		return ptype;
	}

	/**
	 * The accessors use a lower-case t while the field is pwdType. Property-based mapping
	 * therefore sees pwdtype, and a tool matching on the field name pwdType would not find this
	 * pair.
	 */
	public int getPwdtype() {
		return pwdType;
	}

	public String getQQ() {
		return QQ;
	}

	public int getResidCity() {
		return residCity;
	}

	public int getResidCounty() {
		return residCounty;
	}

	public int getResidProv() {
		return residProv;
	}

	public String getResidence() {
		return residence;
	}

	public int getSeqno() {
		return seqno;
	}

	public long getSyncno() {
		return syncno;
	}

	public long getUid() {
		return uid;
	}

	public String getUname() {
		return uname;
	}

	public void setADuration(long duration) {
		aDuration = duration;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public void setAudioFid(String audioFid) {
		this.audioFid = audioFid;
	}

	public void setAudioTime(long audioTime) {
		this.audioTime = audioTime;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}

	public void setBirthDate(long birthDate) {
		this.birthDate = birthDate;
	}

	public void setBkImgFID(String bkImgFId) {
		bkImgFid = bkImgFId;
	}

	public void setBkImgID(long bkImgId) {
		this.bkImgId = bkImgId;
	}

	public void setBkImgType(int bkImgType) {
		this.bkImgType = bkImgType;
	}

	public void setBloodtype(int bloodtype) {
		this.bloodtype = bloodtype;
	}

	public void setBriefIntro(String briefIntro) {
		this.briefIntro = briefIntro;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setClBody(String clBody) {
		this.clBody = clBody;
	}

	public void setCliver(long cliver) {
		this.cliver = cliver;
	}

	public void setCltime(long cltime) {
		this.cltime = cltime;
	}

	public void setCltitle(String cltitle) {
		this.cltitle = cltitle;
	}

	public void setCnatip(String cnatip) {
		this.cnatip = cnatip;
	}

	public void setCollectNum(long collectNum) {
		this.collectNum = collectNum;
	}

	public void setCollege(String college) {
		this.college = college;
	}

	public void setCompletion(int completion) {
		this.completion = completion;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public void setCoverletter(String coverletter) {
		this.coverletter = coverletter;
	}

	public void setCtermclass(int ctermclass) {
		this.ctermclass = ctermclass;
	}

	public void setCtermtype(int ctermtype) {
		this.ctermtype = ctermtype;
	}

	public void setCtid(long ctid) {
		this.ctid = ctid;
	}

	public void setCtime(Timestamp ctime) {
		this.ctime = ctime;
	}

	public void setCurJobTitle(String curJobTitle) {
		this.curJobTitle = curJobTitle;
	}

	public void setDiploma(int diploma) {
		this.diploma = diploma;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFansNum(long fansNum) {
		this.fansNum = fansNum;
	}

	public void setFaxno(String faxno) {
		this.faxno = faxno;
	}

	public void setFixphone(String fixphone) {
		this.fixphone = fixphone;
	}

	public void setFollowNum(long followNum) {
		this.followNum = followNum;
	}

	public void setFollowState(int followState) {
		this.followState = followState;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	/**
	 * The parameter is named cmtNum, but the value is stored in iViewCmtNum. This class has no
	 * plain cmtNum field.
	 */
	public void setIViewCmtNum(long cmtNum) {
		iViewCmtNum = cmtNum;
	}

	public void setIdno(String idno) {
		this.idno = idno;
	}

	public void setInuse(int inuse) {
		this.inuse = inuse;
	}

	public void setIsRadioResumePlaying(boolean isRRP) {
		isRadioResumePlaying = isRRP;
	}

	public void setJobStatus(int jobStatus) {
		this.jobStatus = jobStatus;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public void setJobYear(int jobYear) {
		this.jobYear = jobYear;
	}

	public void setJobtype(int jobtype) {
		this.jobtype = jobtype;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setMarriage(int marriage) {
		this.marriage = marriage;
	}

	public void setMnatip(String mnatip) {
		this.mnatip = mnatip;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setMpno(String mpno) {
		this.mpno = mpno;
	}

	public void setMtime(Timestamp mtime) {
		this.mtime = mtime;
	}

	public void setNewFansNum(long newFansNum) {
		this.newFansNum = newFansNum;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public void setPortraitFID(String portraitFId) {
		portraitFid = portraitFId;
	}

	public void setPortraitUrl(String portraitUrl) {
		this.portraitUrl = portraitUrl;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public void setPotraitid(long potraitid) {
		this.potraitid = potraitid;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setPtype(int ptype) {
		this.ptype = ptype;
	}

	public void setPwdtype(int pwdType) {
		this.pwdType = pwdType;
	}

	public void setQQ(String qQ) {
		QQ = qQ;
	}

	public void setResidCity(int residCity) {
		this.residCity = residCity;
	}

	public void setResidCounty(int residCounty) {
		this.residCounty = residCounty;
	}

	public void setResidProv(int residProv) {
		this.residProv = residProv;
	}

	public void setResidence(String residence) {
		this.residence = residence;
	}

	public void setSeqno(int seqno) {
		this.seqno = seqno;
	}

	public void setSyncno(long syncno) {
		this.syncno = syncno;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}
}
