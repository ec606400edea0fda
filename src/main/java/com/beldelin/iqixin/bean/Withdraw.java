/*
 * Serializable bean for a withdrawal request: an amount held as a long, plus three strings for
 * card, card details and account name, each stored without checks.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class Withdraw implements Serializable {
	private long money;
	private String creditCard;
	private String creditInfo;
	private String alipayName;
	public String getAlipayName() {
		return alipayName;
	}
	public String getCreditCard() {
		return creditCard;
	}
	public String getCreditInfo() {
		return creditInfo;
	}
	public long getMoney() {
		return money;
	}
	/**
	 * The parameter is named alipayAccount, but the value lands in the alipayName field, the same
	 * one getAlipayName returns.
	 */
	public void setAlipayName(String alipayAccount) {
		this.alipayName = alipayAccount;
	}
	public void setCreditCard(String creditCard) {
		this.creditCard = creditCard;
	}
	public void setCreditInfo(String creditInfo) {
		this.creditInfo = creditInfo;
	}
	public void setMoney(long money) {
		this.money = money;
	}
}
