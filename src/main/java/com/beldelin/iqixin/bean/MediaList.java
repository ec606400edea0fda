/*
 * Holds one page of CorpMedia entries with a start index, current count, total count and media
 * type. The counts are set independently of the list, so curNum need not equal the list size. The
 * list is kept by reference, not copied.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MediaList implements Serializable{
	private int curNum;
	private int mType;
	private int startIndex;
	private int totalNum;
	private ArrayList<CorpMedia> userMediaList;
	public int getCurNum() {
		return curNum;
	}
	public int getMType() {
		return mType;
	}
	public int getStartIndex() {
		return startIndex;
	}
	public int getTotalNum() {
		return totalNum;
	}
	public ArrayList<CorpMedia> getUserMediaList() {
		return userMediaList;
	}
	public void setCurNum(int curNum) {
		this.curNum = curNum;
	}
	public void setMType(int mType) {
		this.mType = mType;
	}
	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}
	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}
	public void setUserMediaList(ArrayList<CorpMedia> userMediaList) {
		this.userMediaList = userMediaList;
	}	
}
