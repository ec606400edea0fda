/*
 * Holds the session values that LoginManager reads and writes, as plain fields with setters and
 * getters and no checks or locking. A uid of 0 stands for no known account, and jniHandle stays 0
 * until setJniHandle is called.
 */
package com.beldelin.iqixin.login;

public abstract class LoginState {

	private String userName;

	private String password;

	private String anthCode;

	/**
	 * Sent with each server login; set from failCount in handleError and zeroed when a session is
	 * saved.
	 */
	private int loginCount;

	private boolean anonymous;

	private long uid;

	private long anonymousUid;

	/**
	 * Passed to every native call in LoginManager; only setJniHandle changes it.
	 */
	private long jniHandle;

	private int startMode;

	private boolean remembered;

	/**
	 * Set from the stored per-user flag by loadLoginConfig; autoLogin branches on it.
	 */
	private boolean loggedIn = false;

	public void setAnonymousUid(long anUid) {
		this.anonymousUid = anUid;
	}

	public void setAnthCode(String code) {
		this.anthCode = code;
	}

	public void setJniHandle(long Handle) {
		this.jniHandle = Handle;
	}

	public void setUserName(String userName2) {
		this.userName = userName2;

	}

	public void setRemembered(boolean bool) {
		this.remembered = bool;

	}

	public void setUid(long uid2) {
		this.uid = uid2;

	}

	public void setPassword(String password2) {
		this.password = password2;
	}

	public void setAnonymous(boolean isAnonymous) {
		this.anonymous = isAnonymous;

	}

	public void setStartMode(int modeFlg) {
		this.startMode = modeFlg;

	}

	public void setLoggedIn(boolean isOUT) {
		this.loggedIn = isOUT;

	}

	public void setLoginCount(int failCount2) {
		this.loginCount = failCount2;

	}

	public boolean isRemembered() {
		return remembered;
	}

	public int getStartMode() {
		return startMode;
	}

	public String getAnthCode() {
		return anthCode;
	}

	public boolean isAnonymous() {
		return anonymous;

	}

	public long getAnonymousUid() {
		return anonymousUid;
	}

	public int getLoginCount() {
		return loginCount;
	}

	public long getJniHandle() {
		return jniHandle;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword2() {
		return password;
	}

	public long getUid() {
		return uid;
	}
}
