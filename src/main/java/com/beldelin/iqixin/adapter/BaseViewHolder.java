package com.beldelin.iqixin.adapter;

import android.view.View;

/**
 * Base for row view holders; the row view argument is not stored here.
 */
public abstract class BaseViewHolder {

	final AbstractListAdapter adapter;

	/**
	 * 视图保持者的构造函数
	 * 
	 * @param adapter
	 *            视图保持者的容器
	 * @param v
	 *            单行视图
	 */
	public BaseViewHolder(final AbstractListAdapter adapter, View v) {
		this.adapter = adapter;
	}

}
