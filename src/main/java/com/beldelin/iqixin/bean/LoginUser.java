/*
 * Holds the signed-in user's uid, tid and fill ratio. FillRatio is public, so direct writes and
 * setFillRatio change the same field.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class LoginUser implements Serializable{

	public int FillRatio;
	private long uid;
	private long tid;
	public LoginUser(){}

	
	public int getFillRatio() {
		return FillRatio;
	}

	public long getTID() {
		return tid;
	}

	public long getUID() {
		return uid;
	}

	public void setFillRatio(int FillRatio) {
		this.FillRatio = FillRatio;
	}

	public void setTID(long tid) {
		this.tid = tid;
	}

	public void setUID(long uid) {
		this.uid = uid;
	}


}
