/*
 * Callback with a single no-argument action for a cancel.
 */
package com.beldelin.iqixin.widget;

public interface OnCancelListener {
	void onAction();
}
