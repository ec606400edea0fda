/*
 * Keeps one shared, lazily created instance with an industry code and province, city and county
 * ids. getInstance returns the same object to every caller, so values set on it are seen by all
 * holders.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class JobIntentJson implements Serializable{
	private static JobIntentJson instance;
	private static final long serialVersionUID=1L;
	private int bizIndustry;
	private int provID;
	private int cityID;
	private int countyID;
	
	/**
	 * Rechecks instance under the class lock, so two threads that both saw null still create only
	 * one object.
	 */
	private static synchronized void createInstance(){
		if(instance==null){
			instance=new JobIntentJson();
		}
	}
	
	public static JobIntentJson getInstance(){
		if(instance==null){
			createInstance();
		}
		return instance;
	}
	
	public int getBizIndustry() {
		return bizIndustry;
	}
	public int getCityID() {
		return cityID;
	}
	public int getCountyID() {
		return countyID;
	}
	public int getProvID() {
		return provID;
	}
	public void setBizIndustry(int put) {
		bizIndustry = put;
	}
	public void setCityID(int put) {
		cityID = put;
	}
	public void setCountyID(int put) {
		countyID = put;
	}
	public void setProvID(int put) {
		provID = put;
	}
	
}
