/*
 * Serializable bean for one project entry on a user's record. It holds the owner (uid, uname), the
 * company (corpid, corpname), dates, project ids and free-text descriptions. Each value sits in a
 * plain field behind a getter and setter that perform no checks.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class UserProject implements Serializable {
	private long uid;
	private String uname;
	private long corpid;
	private String corpname;
	/**
	 * begindate and enddate are Strings, so no date format or ordering is enforced. An end before
	 * the begin, or an empty value, is stored unchanged.
	 */
	private String begindate;
	private String enddate;
	/**
	 * projId and appProjId are independent ints, and setProjID never fills appProjId. Both are
	 * narrower than the long uid and corpid.
	 */
	private int projId;
	private int appProjId;
	private String projName;
	private int prjhcount;
	private String userrole;
	private String softenv;
	private String hardenv;
	private String devtool;
	private String skill;
	private String userDuty;
	private String projDesc; 
	
	public int getAppProjID() {
		return appProjId;
	}
	public String getBegindate() {
		return begindate;
	}
	public long getCorpid() {
		return corpid;
	}
	public String getCorpname() {
		return corpname;
	}
	public String getDevtool() {
		return devtool;
	}
	public String getEnddate() {
		return enddate;
	}
	public String getHardenv() {
		return hardenv;
	}
	public int getPrjhcount() {
		return prjhcount;
	}
	public String getProjDesc() {
		return projDesc;
	}
	public int getProjID() {
		return projId;
	}
	public String getProjName() {
		return projName;
	}
	public String getSkill() {
		return skill;
	}
	public String getSoftenv() {
		return softenv;
	}
	public long getUid() {
		return uid;
	}
	public String getUname() {
		return uname;
	}
	public String getUserDuty() {
		return userDuty;
	}
	public String getUserrole() {
		return userrole;
	}
	/**
	 * The JavaBeans property derived from these accessors is appProjID, while the field is
	 * appProjId, so name-based binding has to use the accessor spelling.
	 */
	public void setAppProjID(int appId) {
		appProjId = appId;
	}
	public void setBegindate(String begindate) {
		this.begindate = begindate;
	}
	public void setCorpid(long corpid) {
		this.corpid = corpid;
	}
	public void setCorpname(String corpname) {
		this.corpname = corpname;
	}
	public void setDevtool(String devtool) {
		this.devtool = devtool;
	}
	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}
	public void setHardenv(String hardenv) {
		this.hardenv = hardenv;
	}
	/**
	 * The parameter cnt goes straight into prjhcount, so a count below zero is accepted as is.
	 */
	public void setPrjhcount(int cnt) {
		prjhcount = cnt;
	}
	public void setProjDesc(String projDesc) {
		this.projDesc = projDesc;
	}
	public void setProjID(int projId) {
		this.projId = projId;
	}
	public void setProjName(String projName) {
		this.projName = projName;
	}
	public void setSkill(String skill) {
		this.skill = skill;
	}
	public void setSoftenv(String softenv) {
		this.softenv = softenv;
	}
	public void setUid(long uid) {
		this.uid = uid;
	}
	public void setUname(String uname) {
		this.uname = uname;
	}
	public void setUserDuty(String userDuty) {
		this.userDuty = userDuty;
	}
	public void setUserrole(String userrole) {
		this.userrole = userrole;
	} 
}
