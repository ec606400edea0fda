/*
 * Serializable settings record. It holds storage paths (sldbpath, cachepath), an availsize value,
 * localServer and localWeb integers, imei and platform strings, and a set of method names plus
 * callbackClassPath, all as strings. It only stores and returns these values; nothing here looks
 * up or invokes the named methods.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

/**
 * Java serialization records the class name com.beldelin.iqixin.bean.config, so renaming or moving
 * this class stops stored copies from being read back.
 */
public class config implements Serializable{

	/**
	 * Fixed at 1, so serialized copies stay readable across rebuilds as long as field changes
	 * remain compatible; change it when older copies must be rejected.
	 */
	private static final long serialVersionUID = 1L;
	private String sldbpath;
	private String cachepath;
	private String filegetMethodName;
	private String fileputMethodName;
	private String getSdcardMethodName;
	private String versionMethodName;
	private String passwdCbMethod;
	private String emailMethodName;
	private String netstatMethodName;
	private String chatmsgMethodName;
	private String sysnoticeMethodName;
	private String callbackClassPath;
	private long availsize;
	private int localServer;
	private int localWeb;
	private String imei;
	private String platform;
	
	public long getAvailsize() {
		return availsize;
	}
	public String getCachepath() {
		return cachepath;
	}
	/**
	 * The getter and setter names use underscores while the fields are camelCase. Java
	 * serialization writes the field names, but anything reading through getters sees properties
	 * such as callback_class_path.
	 */
	public String getCallback_class_path() {
		return callbackClassPath;
	}
	public String getChatmsg_method_name() {
		return chatmsgMethodName;
	}
	public String getEmail_method_name() {
		return emailMethodName;
	}
	public String getFileget_method_name() {
		return filegetMethodName;
	}
	public String getFileput_method_name() {
		return fileputMethodName;
	}
	/**
	 * The introspected property name from this getter is get_sdcard_method_name, with get repeated
	 * inside it.
	 */
	public String getGet_sdcard_method_name() {
		return getSdcardMethodName;
	}
	public String getImei() {
		return imei;
	}
	public int getLocalServer() {
		return localServer;
	}
	public int getLocalWeb() {
		return localWeb;
	}
	public String getNetstat_method_name() {
		return netstatMethodName;
	}
	public String getPasswd_cb_method() {
		return passwdCbMethod;
	}
	public String getPlatform() {
		return platform;
	}
	public String getSldbpath() {
		return sldbpath;
	}

	public String getSysnotice_method_name() {
		return sysnoticeMethodName;
	}
	public String getVersion_method_name() {
		return versionMethodName;
	}
	/**
	 * Stored as given with no range check, so a negative value passes through unchanged.
	 */
	public void setAvailsize(long availsize) {
		this.availsize = availsize;
	}
	public void setCachepath(String cachepath) {
		this.cachepath = cachepath;
	}
	public void setCallback_class_path(String callbackClassPath) {
		this.callbackClassPath = callbackClassPath;
	}
	public void setChatmsg_method_name(String chatmsgMethodName) {
		this.chatmsgMethodName = chatmsgMethodName;
	}
	public void setEmail_method_name(String emailMethodName) {
		this.emailMethodName = emailMethodName;
	}
	public void setFileget_method_name(String filegetMethodName) {
		this.filegetMethodName = filegetMethodName;
	}
	public void setFileput_method_name(String fileputMethodName) {
		this.fileputMethodName = fileputMethodName;
	}
	public void setGet_sdcard_method_name(String getSdcardMethodName) {
		this.getSdcardMethodName = getSdcardMethodName;
	}
	public void setImei(String imei) {
		this.imei = imei;
	}
	public void setLocalServer(int localServer) {
		this.localServer = localServer;
	}
	public void setLocalWeb(int localWeb) {
		this.localWeb = localWeb;
	}
	public void setNetstat_method_name(String netstatMethodName) {
		this.netstatMethodName = netstatMethodName;
	}
	public void setPasswd_cb_method(String passwdCbMethod) {
		this.passwdCbMethod = passwdCbMethod;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	public void setSldbpath(String sldbpath) {
		this.sldbpath = sldbpath;
	}
	public void setSysnotice_method_name(String sysnoticeMethodName) {
		this.sysnoticeMethodName = sysnoticeMethodName;
	}
	public void setVersion_method_name(String versionMethodName) {
		this.versionMethodName = versionMethodName;
	}
}
