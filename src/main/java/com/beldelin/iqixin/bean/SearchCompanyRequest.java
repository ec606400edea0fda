/*
 * Collects the filters for a company search: province, city and county ids, head count, keyword,
 * business type and a list of industry and job number pairs. StartIndex and GetNum carry the
 * paging values for the request.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchCompanyRequest implements Serializable{

	private int ProvID;
	private int CityID;
	private int CountyID;
	private int HeadCount;
	private String KeyWord;
	/**
	 * Neither paging value is checked, and both read as 0 until set.
	 */
	private int StartIndex;
	private int GetNum;
	/**
	 * The list is stored and returned by reference, so later changes made through either side show
	 * in this request. It is null until setBizIndustryList is called.
	 */
	private ArrayList<SearchConstant> BizIndustryList;
	private int BizType;
	
	
	public ArrayList<SearchConstant> getBizIndustryList() {
		return BizIndustryList;
	}
	public int getBizType() {
		return BizType;
	}
	public int getCityID() {
		return CityID;
	}
	public int getCountyID() {
		return CountyID;
	}
	public int getGetNum() {
		return GetNum;
	}
	public int getHeadCount() {
		return HeadCount;
	}
	public String getKeyWord() {
		return KeyWord;
	}
	public int getProvID() {
		return ProvID;
	}
	public int getStartIndex() {
		return StartIndex;
	}
	public void setBizIndustryList(ArrayList<SearchConstant> bizIndustryList) {
		BizIndustryList = bizIndustryList;
	}
	public void setBizType(int bizType) {
		BizType = bizType;
	}
	public void setCityID(int cityID) {
		CityID = cityID;
	}
	public void setCountyID(int countyID) {
		CountyID = countyID;
	}
	public void setGetNum(int getNum) {
		GetNum = getNum;
	}
	public void setHeadCount(int headCount) {
		HeadCount = headCount;
	}
	public void setKeyWord(String keyWord) {
		KeyWord = keyWord;
	}
	public void setProvID(int provID) {
		ProvID = provID;
	}
	public void setStartIndex(int startIndex) {
		StartIndex = startIndex;
	}
	
	
}
