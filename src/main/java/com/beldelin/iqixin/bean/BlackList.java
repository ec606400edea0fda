/*
 * Groups Black entries with a separate count; blackNum is stored on its own and never computed
 * from the list, so the two can differ.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;
import java.util.List;

public class BlackList implements Serializable{

	private List<Black> blackAddList;// 黑名单
	private int blackNum; // 黑名单库大小
	
	public List<Black> getBlackAddList() {
		return blackAddList;
	}

	public int getBlackNum() {
		return blackNum;
	}

	public void setBlackAddList(List<Black> blackAddList) {
		this.blackAddList = blackAddList;
	}

	public void setBlackNum(int blackNum) {
		this.blackNum = blackNum;
	}
	
	
}
