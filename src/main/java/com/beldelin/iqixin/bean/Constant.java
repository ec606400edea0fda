/*
 * A serializable int key paired with a String value, with plain accessors and no check on either.
 */
package com.beldelin.iqixin.bean;

import java.io.Serializable;

public class Constant implements Serializable{
	
	private int key;
	private String value;
	public int getKey() {
		return key;
	}
	public String getValue() {
		return value;
	}
	public void setKey(int key) {
		this.key = key;
	}
	public void setValue(String value) {
		this.value = value;
	}
	
	
}
