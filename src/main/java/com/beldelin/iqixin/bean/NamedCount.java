/*
 * Read-only name and count pair; a new instance holds null and zero.
 */
package com.beldelin.iqixin.bean;

public class NamedCount {
	private String name;
	private int count;

	public String getName() {
		return name;
	}
	
	public int getCount() {
		return count;
	}
	
}
