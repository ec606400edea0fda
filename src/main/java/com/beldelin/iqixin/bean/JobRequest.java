/*
 * Carries the inputs of a job query as a serializable bean: the user's coordinates, two more
 * latitude and longitude pairs, a keyword, a start index and a count. Each value is stored and
 * returned as given, with no range or ordering checks.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class JobRequest implements Serializable{
	private double userLatitude;
	private double userLongitude;
	/**
	 * The four values are set one by one, and nothing here requires latitude1 to be below
	 * latitude2 or the pairs to be set together.
	 */
	private double latitude1,longitude1,latitude2,longitude2;
	private String keyWord;
	private int startIndex;
	private int getNum;	
	
	public int getGetNum() {
		return getNum;
	}
	public String getKeyWord() {
		return keyWord;
	}
	public double getLatitude1() {
		return latitude1;
	}
	public double getLatitude2() {
		return latitude2;
	}
	public double getLongitude1() {
		return longitude1;
	}
	public double getLongitude2() {
		return longitude2;
	}
	public int getStartIndex() {
		return startIndex;
	}
	public double getUserLatitude() {
		return userLatitude;
	}
	public double getUserLongitude() {
		return userLongitude;
	}
	public void setGetNum(int getNum) {
		this.getNum = getNum;
	}
	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}
	public void setLatitude1(double latitude1) {
		this.latitude1 = latitude1;
	}
	public void setLatitude2(double latitude2) {
		this.latitude2 = latitude2;
	}
	public void setLongitude1(double longitude1) {
		this.longitude1 = longitude1;
	}
	public void setLongitude2(double longitude2) {
		this.longitude2 = longitude2;
	}
	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}
	public void setUserLatitude(double userLatitude) {
		this.userLatitude = userLatitude;
	}
	public void setUserLongitude(double userLongitude) {
		this.userLongitude = userLongitude;
	}
}
