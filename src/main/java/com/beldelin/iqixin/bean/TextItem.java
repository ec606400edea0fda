/*
 * Holds a keyed text entry with a position, a value, an enabled switch, and a text whose presence
 * is tracked as a flag.
 */
package com.beldelin.iqixin.bean;

import com.beldelin.iqixin.utils.StringUtils;

public class TextItem {
	private String text;
	private String key;
	private String value;
	private int position;
	private boolean textPresent;
	private boolean enabled;
	
	/**
	 * Key and position have no setters, so this leaves them null and 0.
	 */
	public TextItem() {
	}
	
	public TextItem(String key, int position, String value, boolean enabled) {
		super();
		this.key = key;
		this.position = position;
		this.value = value;
		this.enabled = enabled;
	}
	
	public void setText(String text) {
		this.text = text;
		// textPresent only ever becomes true: a later text that StringUtils.isEmpty rejects leaves
		// it unchanged, so once true it stays true.
		if (!StringUtils.isEmpty(this.text)) {
			this.textPresent = true;
		}
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isTextPresent() {
		return textPresent;
	}
	
	public String getText() {
		return text;
	}

	public void setValue(String text) {
		this.value = text;
	}

	public String getValue() {
		return value;
	}
	
	public int getPosition() {
		return position;
	}
	
	public String getKey() {
		return key;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
