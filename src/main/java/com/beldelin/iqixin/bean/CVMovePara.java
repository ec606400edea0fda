/*
 * Bundles the parameters for a CV move: a login URL, a keyword to look for in the CV, a
 * source-site code and an HTTPS flag, all through plain accessors.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

/**
 * CV迁移参数
 * */
public class CVMovePara implements Serializable{
	/**
	 * An int flag rather than a boolean.
	 */
	private int    isHttps;
	private String keywordInCv;
	private String loginUrl;
	private int    srcWebSite;
	public int getIsHttps() {
		return isHttps;
	}
	public String getKeywordInCV() {
		return keywordInCv;
	}
	public String getLoginUrl() {
		return loginUrl;
	}
	public int getSrcWebSite() {
		return srcWebSite;
	}
	public void setIsHttps(int isHttps) {
		this.isHttps = isHttps;
	}
	public void setKeywordInCV(String keywordInCv) {
		this.keywordInCv = keywordInCv;
	}
	public void setLoginUrl(String loginUrl) {
		this.loginUrl = loginUrl;
	}
	public void setSrcWebSite(int srcWebSite) {
		this.srcWebSite = srcWebSite;
	}
	
}
