/*
 * Serializable row of the user's reward list, holding job, salary, reward period and
 * recommendation fields plus getters that format them for display. eventtime and rewardbgn are
 * treated as seconds and formatted locally with SimpleDateFormat, while rewardend goes through
 * DateUtils. The fee is divided by 100 for display. getTextByRewardFlag builds the recommendation
 * caption by comparing objuid with the logged-in user's id from LoginManager.
 */
package com.beldelin.iqixin.Activity.reward.bean;

import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.utils.DateUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyRewardListItem implements Serializable {
	private String dutytitle;
	private int maxsalary;
	private int minsalary;
	private String diploma;
	private String fullname;
	private String objuname;
	private String jobloc;
	private String recmdname;
	private long objuid;
	private long recmduid;
	private long eventtime;
	private int recmdid;
	private int recmdtype;
	private long rewardbgn;
	private long rewardend;
	private int rewardfee;	
	private int recmdevent;
	private int readflag;
	public String getDiploma() {
		return diploma;
	}
	public String getDutyTitle() {
		return dutytitle;
	}
	public long getEventtime() {
		return eventtime;
	}
	public String getFullname() {
		return fullname;
	}
	public String getJobloc() {
		return jobloc;
	}
	public String getLastEventTimeForamt(){
		SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
		// Seconds times 1000 gives the milliseconds Date expects; the output uses the device's
		// default time zone.
		Date date=new Date(eventtime*1000);
		return format.format(date);
	}
	public int getMaxsalary() {
		return maxsalary;
	}
	public int getMinsalary() {
		return minsalary;
	}
	public String getObjUName() {
		return objuname;
	}
	public long getObjuid() {
		return objuid;
	}
	public int getReadflag() {
		return readflag;
	}
	public int getRecmdEvent() {
		return recmdevent;
	}
	public String getRecmdName() {
		return recmdname;
	}
	public int getRecmdType() {
		return recmdtype;
	}
	public int getRecmdid() {
		return recmdid;
	}
	public long getRecmduid() {
		return recmduid;
	}
	public long getRewardBgn() {
		return rewardbgn;
	}
	public long getRewardEnd() {
		return rewardend;
	}
	public String getRewardEndFormat(){
		return DateUtils.formatDate(rewardend);
	}
	public int getRewardFee() {
		// Integer division truncates, e.g. a stored 12345 returns 123. The setter takes the
		// undivided value, so get and set do not round-trip.
		return rewardfee/100;
	}
	public String getRewardFeeFormat(){
		return rewardfee/100+" 元";
	}
	public String getRewardSBgnFormat(){
		SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date date=new Date(rewardbgn*1000);
		return format.format(date);
	}
	/**
	 * Same three-way rule as MyRewardInfo.getSalaryRange: both 0 gives 面议, both set gives
	 * min-max/月, and one set gives that value via the int sum.
	 */
	public String getSalaryRange() {
		String salary;
		if (minsalary == 0 && maxsalary == 0){
			salary = "面议";
		}else if(minsalary != 0 && maxsalary != 0){
			salary =minsalary +"-" +maxsalary +"/月";
		}else{
			salary =minsalary + maxsalary +"/月";
		}
		return salary;
		
	}
	/**
	 * Checks run in order. A type-1 recommendation gives the self-recommended text even when the
	 * current user is objuid. Otherwise, if the logged-in uid equals objuid, the text names the
	 * recommender, or 有人 when recmdname is null. Any other case names objuname.
	 */
	public String getTextByRewardFlag(){
		
		long uid=LoginManager.getInstance().getUid();
		
		if (recmdtype == 1) {
			return "推荐了自己";

		} else if (uid == objuid) {
			return (recmdname == null ? "有人" : recmdname) + "推荐了我";

		} else {
			return "推荐了" + objuname;
		}
	}
	
	public void setDiploma(String diploma) {
		this.diploma = diploma;
	}
	public void setDutyTitle(String dutytitle) {
		this.dutytitle = dutytitle;
	}
	public void setEventtime(long eventtime) {
		this.eventtime = eventtime;
	}
	public void setFullname(String fullname) {
		this.fullname = fullname;
	}
	public void setJobloc(String jobloc) {
		this.jobloc = jobloc;
	}
	public void setMaxsalary(int maxsalary) {
		this.maxsalary = maxsalary;
	}
	public void setMinsalary(int minsalary) {
		this.minsalary = minsalary;
	}
	public void setObjUName(String objuname) {
		this.objuname = objuname;
	}
	public void setObjuid(long objuid) {
		this.objuid = objuid;
	}
	public void setReadflag(int readflag) {
		this.readflag = readflag;
	}
	public void setRecmdEvent(int recmdevent) {
		this.recmdevent = recmdevent;
	}
	public void setRecmdName(String recmdname) {
		this.recmdname = recmdname;
	}
	public void setRecmdType(int recmdtype) {
		this.recmdtype = recmdtype;
	}
	public void setRecmdid(int recmdid) {
		this.recmdid = recmdid;
	}
	public void setRecmduid(long recmduid) {
		this.recmduid = recmduid;
	}
	public void setRewardBgn(long rewardbgn) {
		this.rewardbgn = rewardbgn;
	}
	public void setRewardEnd(long rewardend) {
		this.rewardend = rewardend;
	}
	public void setRewardFee(int rewardfee) {
		this.rewardfee = rewardfee;
	}
	
	
}
