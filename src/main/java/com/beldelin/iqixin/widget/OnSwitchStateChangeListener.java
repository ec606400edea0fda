/*
 * Receives a switch's new state, where true means open.
 */
package com.beldelin.iqixin.widget;

public interface OnSwitchStateChangeListener {
	public void onStateChanged(boolean open);
}
