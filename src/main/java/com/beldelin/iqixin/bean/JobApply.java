/*
 * Holds a single job application target as a serializable pair of a corporation id and a duty id.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class JobApply implements Serializable {

	private long corpID;
	private int dutyID;

	public long getCorpID() {
		return corpID;
	}

	public int getDutyID() {
		return dutyID;
	}

	public void setCorpID(long put) {
		corpID = put;
	}

	public void setDutyID(int put) {
		dutyID = put;
	}

}
