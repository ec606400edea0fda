/*
 * Holds one search-history entry: the keyword text and its int search ID, with a plain getter and
 * setter for each.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

/**搜索历史*/
public class History implements Serializable {

	private String keyWord;
	private int searchID;
	public String getKeyWord() {
		return keyWord;
	}
	public int getSearchID() {
		return searchID;
	}
	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}
	public void setSearchID(int searchID) {
		this.searchID = searchID;
	}
}
