/*
 * Records one project entry: owner id and name, project id and name, begin and end dates, role,
 * company id and name, head count, software and hardware environment, tools, skills, duties, a
 * description and a second id named AppProjID. The setters store values as given, with no parsing
 * or checks.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class ProjectExperience implements Serializable{

	private long Uid;
	private String Uname;
	private int ProjID;
	private String ProjName;
	/**
	 * Both dates are Strings, so this class neither parses them nor checks that Enddate falls
	 * after Begindate. Any format or order check has to happen where they are set or read.
	 */
	private String Begindate;
	private String Enddate;
	private String Userrole;
	private long Corpid;
	private String Corpname;
	/**
	 * Prjhcount reads as 0 when never set, which cannot be told apart from an explicit zero.
	 */
	private int Prjhcount;
	private String Softenv;
	private String Hardenv;
	private String Devtool;
	private String Skill;
	private String UserDuty;
	private String ProjDesc ;
	/**
	 * AppProjID and ProjID are separate ints; setting one does not change the other.
	 */
	private int AppProjID;
	
	public int getAppProjID() {
		return AppProjID;
	}
	public String getBegindate() {
		return Begindate;
	}
	public long getCorpid() {
		return Corpid;
	}
	public String getCorpname() {
		return Corpname;
	}
	public String getDevtool() {
		return Devtool;
	}
	public String getEnddate() {
		return Enddate;
	}
	public String getHardenv() {
		return Hardenv;
	}
	public int getPrjhcount() {
		return Prjhcount;
	}
	public String getProjDesc() {
		return ProjDesc;
	}
	public int getProjID() {
		return ProjID;
	}
	public String getProjName() {
		return ProjName;
	}
	public String getSkill() {
		return Skill;
	}
	public String getSoftenv() {
		return Softenv;
	}
	public long getUid() {
		return Uid;
	}
	public String getUname() {
		return Uname;
	}
	public String getUserDuty() {
		return UserDuty;
	}
	public String getUserrole() {
		return Userrole;
	}
	public void setAppProjID(int appProjID) {
		AppProjID = appProjID;
	}
	public void setBegindate(String begindate) {
		Begindate = begindate;
	}
	public void setCorpid(long corpid) {
		Corpid = corpid;
	}
	public void setCorpname(String corpname) {
		Corpname = corpname;
	}
	public void setDevtool(String devtool) {
		Devtool = devtool;
	}
	public void setEnddate(String enddate) {
		Enddate = enddate;
	}
	public void setHardenv(String hardenv) {
		Hardenv = hardenv;
	}
	public void setPrjhcount(int prjhcount) {
		Prjhcount = prjhcount;
	}
	public void setProjDesc(String projDesc) {
		ProjDesc = projDesc;
	}
	public void setProjID(int projID) {
		ProjID = projID;
	}
	public void setProjName(String projName) {
		ProjName = projName;
	}
	public void setSkill(String skill) {
		Skill = skill;
	}
	public void setSoftenv(String softenv) {
		Softenv = softenv;
	}
	public void setUid(long uid) {
		Uid = uid;
	}
	public void setUname(String uname) {
		Uname = uname;
	}
	public void setUserDuty(String userDuty) {
		UserDuty = userDuty;
	}
	public void setUserrole(String userrole) {
		Userrole = userrole;
	}
	

}
