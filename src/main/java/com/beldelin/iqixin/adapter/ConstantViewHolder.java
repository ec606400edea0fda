/*
 * Looks up a constant row's name text and check image once per inflated row. It also keeps the
 * adapter typed as ConstantAdapter, alongside the base holder's field.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

/**
 * 单行信息的视图元素容器
 */
class ConstantViewHolder extends BaseViewHolder {

	final ConstantAdapter constantAdapter;
	TextView nameText;
	ImageView checkImage;

	public ConstantViewHolder(final ConstantAdapter adapter, View v) {
		super(adapter, v);
		constantAdapter = adapter;
		nameText = (TextView) v.findViewById(R.id.txtv_ConstantName);
		checkImage = (ImageView) v.findViewById(R.id.imgv_CheckState);
	}

}
