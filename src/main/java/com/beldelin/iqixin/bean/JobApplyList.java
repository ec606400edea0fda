/*
 * Wraps a list of JobApply entries with a curNum count. The count is set separately and is not
 * tied to the list's size.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;
import java.util.List;

public class JobApplyList implements Serializable {

	private int curNum;
	private List<JobApply> jobApplyList;

	public int getCurNum() {
		return curNum;
	}

	public List<JobApply> getJobApplyList() {
		return jobApplyList;
	}

	public void setCurNum(int put) {
		curNum = put;
	}

	public void setJobApplyList(List<JobApply> put) {
		jobApplyList = put;
	}

}
