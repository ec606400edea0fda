/*
 * Callback with one no-argument method that signals completion.
 */
package com.beldelin.iqixin.widget;

public interface OnCompleteListener {

	public abstract void onComplete();

}
