/*
 * Holds one version-update record as a serializable set of fields: version strings, a description,
 * a URL, a mandatory flag stored as an int, a launch time and a local file path, each stored and
 * returned through a getter and setter.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class UpdateVersion implements Serializable {
	private static final long serialVersionUID = 1L;
	private String verName;
	private String latestVersion;
	private String verDesc;
	private String verUrl;
	/**
	 * An int flag with no meaning assigned here; the versions are Strings, and nothing in this
	 * class compares them.
	 */
	private int mandatory;
	private long launchTime;
	private String filePath;
	
	public String getFilePath() {
		return filePath;
	}
	public String getLatestVersion() {
		return latestVersion;
	}
	public long getLaunchTime() {
		return launchTime;
	}
	public int getMandatory() {
		return mandatory;
	}
	public String getVerDesc() {
		return verDesc;
	}
	public String getVerName() {
		return verName;
	}
	public String getVerUrl() {
		return verUrl;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public void setLatestVersion(String latestVersion) {
		this.latestVersion = latestVersion;
	}
	
	public void setLaunchTime(long launchTime) {
		this.launchTime = launchTime;
	}
	public void setMandatory(int mandatory) {
		this.mandatory = mandatory;
	}
	public void setVerDesc(String verDesc) {
		this.verDesc = verDesc;
	}
	public void setVerName(String verName) {
		this.verName = verName;
	}
	public void setVerUrl(String verUrl) {
		this.verUrl = verUrl;
	}

}
