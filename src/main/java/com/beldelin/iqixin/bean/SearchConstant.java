/*
 * Pairs a BizIndustry code with a JobNo, both ints that read as 0 until set; SearchCompanyRequest
 * holds a list of these.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class SearchConstant implements Serializable{
	private int BizIndustry;
	private int JobNo;
	public int getBizIndustry() {
		return BizIndustry;
	}
	public int getJobNo() {
		return JobNo;
	}
	public void setBizIndustry(int bizIndustry) {
		BizIndustry = bizIndustry;
	}
	public void setJobNo(int jobNo) {
		JobNo = jobNo;
	}
	
	
	

}
