package com.beldelin.iqixin.lifecycle;

/**
 * Callers and implementers must agree on the count, order and types of extras, because nothing
 * here checks them.
 */
public interface Refreshable {
	
	/**
	 * 
	 * @param extras a collection of objects which can be anything
	 */
	public void refresh(Object... extras);
}
