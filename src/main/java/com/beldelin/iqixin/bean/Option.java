/*
 * Mutable holder for an integer code, an integer level and a text label, each with a plain getter
 * and setter.
 */
package com.beldelin.iqixin.bean;

public class Option {
	private int code;
	private int level;
	private String label;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}

}
