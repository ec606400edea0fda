/*
 * Feeds a list of string maps into the rows of a popup list, reading each row's label from the key
 * "txtv_popup_ApplyJobState". The row chosen by index is drawn as selected, with a check drawable
 * on the right and orange text. Every other row gets a second drawable and gray text. Both
 * drawables are loaded once and shared by every row. setSelectedIndex does not redraw, so callers
 * must call notifyDataSetChanged after changing the selection.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.utils.Logger;

import java.util.HashMap;
import java.util.List;

/**
 * 应聘状态下拉列表数据适配器
 */
public class ApplyJobStateAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<HashMap<String, Object>> items;
	Drawable selectedDrawable;
	Drawable unselectedDrawable;
	/**
	 * Starts at 0, so the first row shows as selected until setSelectedIndex is called.
	 */
	private int selectedIndex = 0;

	/**
	 * 数据适配器的构造函数
	 */
	public ApplyJobStateAdapter(Context context, List<HashMap<String, Object>> items) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.items = items;
		selectedDrawable = this.context.getResources().getDrawable(R.drawable.list_select_on);
		// setCompoundDrawables draws a drawable within its own bounds, so the bounds are fixed
		// here to its minimum size; without them the icon would not appear.
		selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
		unselectedDrawable = this.context.getResources().getDrawable(R.drawable.common_required_icon_none);
		unselectedDrawable.setBounds(0, 0, unselectedDrawable.getMinimumWidth(), unselectedDrawable.getMinimumHeight());
	}

	/**
	 * 设置选中项的行号
	 * 
	 * @param selectedIndex
	 *            选中项的行号
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Logger.info("BELDELIN", "position：" + position);
		ApplyJobStateViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ApplyJobStateViewHolder();
			convertView = inflater.inflate(R.layout.popupwindow_applyjobstate_lsv_item, null);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.txtv_popup_ApplyJobState);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ApplyJobStateViewHolder) convertView.getTag();
		}
		// Both branches set the drawable and the color, because a recycled row still carries
		// whatever the previous row it showed had set.
		if (position == selectedIndex) {
			viewHolder.textView.setCompoundDrawables(null, null, selectedDrawable, null);
			viewHolder.textView.setTextColor(context.getResources().getColor(R.color.common_orange_Text));
		} else {
			viewHolder.textView.setCompoundDrawables(null, null, unselectedDrawable, null);
			viewHolder.textView.setTextColor(context.getResources().getColor(R.color.common_CenterGray_Text));
		}
		if (this.items.get(position).get("txtv_popup_ApplyJobState") != null) {
			viewHolder.textView.setText(this.items.get(position).get("txtv_popup_ApplyJobState").toString());
		}
		return convertView;
	}
}
