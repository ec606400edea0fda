/*
 * Caches the one label TextView of a popup list row for reuse.
 */
package com.beldelin.iqixin.adapter;

import android.widget.TextView;

class PopupItemHolder{
	/** 标签 **/
	TextView label;
}
