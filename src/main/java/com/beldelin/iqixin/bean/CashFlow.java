/*
 * Describes one cash-flow record as a serializable bean: amounts, fee and tax as long, flags and
 * causes as int codes, times as long, and account name, tax note and transaction number as
 * strings. Nothing here computes a balance or checks that the in and out flags agree; callers read
 * and write each field through its own accessor.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

/**
 * 现金流信息
 * */
public class CashFlow implements Serializable{
	private String accountName;// 账户名称
    /**
     * Times are plain long values; this class does not fix their unit.
     */
    private long clearTime;// 清算时间
    private long   fee;// 费用
    private int flowsFlag;// 流水类型
    private int inAccFlag;// 入账标志
    private int mFlowId;
    /**
     * Money, fee and taxation are long integers, so no fractional part can be stored here.
     */
    private long money;// 流水交易金额
    private long taxation;// 税务
    private String taxatDesc;// 税务说明
    private long startTime;//开始时间
    private int	outAccFlag;// 出账标志
    private String 	tranNo;// 交易流水号
    private int tranCause;// 交易原因
	public String getAccountName() {
		return accountName;
	}

	public long getClearTime() {
		return clearTime;
	}

	public long getFee() {
		return fee;
	}

	public int getFlowsFlag() {
		return flowsFlag;
	}

	public int getInAccFlag() {
		return inAccFlag;
	}

	/**
	 * The accessors for mFlowId and tranNo are spelled MFlowID and TranNO.
	 */
	public int getMFlowID() {
		return mFlowId;
	}

	public long getMoney() {
		return money;
	}

	public int getOutAccFlag() {
		return outAccFlag;
	}

	public long getStartTime() {
		return startTime;
	}

	public String getTaxatDesc() {
		return taxatDesc;
	}

	public long getTaxation() {
		return taxation;
	}

	public int getTranCause() {
		return tranCause;
	}

	public String getTranNO() {
		return tranNo;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setClearTime(long clearTime) {
		this.clearTime = clearTime;
	}

	public void setFee(long fee) {
		this.fee = fee;
	}

	public void setFlowsFlag(int flowsFlag) {
		this.flowsFlag = flowsFlag;
	}

	public void setInAccFlag(int inAccFlag) {
		this.inAccFlag = inAccFlag;
	}

	public void setMFlowID(int flowId) {
		mFlowId = flowId;
	}

	public void setMoney(long money) {
		this.money = money;
	}

	public void setOutAccFlag(int outAccFlag) {
		this.outAccFlag = outAccFlag;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setTaxatDesc(String taxatDesc) {
		this.taxatDesc = taxatDesc;
	}

	public void setTaxation(long taxation) {
		this.taxation = taxation;
	}

	public void setTranCause(int tranCause) {
		this.tranCause = tranCause;
	}

	public void setTranNO(String tranNo) {
		this.tranNo = tranNo;
	}
	
    
}
