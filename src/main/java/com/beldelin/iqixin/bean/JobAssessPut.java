/*
 * Carries a corporation id, duty id, curNum count and a list of QuestionAnswer objects as a
 * serializable bean. Each accessor reads or writes one field, and the list is stored and returned
 * by reference without copying.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;
import java.util.List;

public class JobAssessPut implements Serializable {

	private long corpID;
	private int curNum;
	private int dutyID;
	private List<QuestionAnswer> assessPutList;

	public List<QuestionAnswer> getAssessPutList() {
		return assessPutList;
	}

	public long getCorpID() {
		return corpID;
	}

	public int getCurNum() {
		return curNum;
	}

	public int getDutyID() {
		return dutyID;
	}

	public void setAssessPutList(List<QuestionAnswer> put) {
		assessPutList = put;
	}

	public void setCorpID(long put) {
		corpID = put;
	}

	public void setCurNum(int put) {
		curNum = put;
	}

	public void setDutyID(int put) {
		dutyID = put;
	}
}
