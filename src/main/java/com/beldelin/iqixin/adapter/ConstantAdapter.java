/*
 * Lists Constant values with a single selectable row, supplying layout, holder and binding hooks
 * to AbstractListAdapter. Binding shows each value's text and an on or off check image, and tags
 * the image with its row position. When a check image's click reaches this adapter, it reads that
 * tag back, makes it the selected position and redraws.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.view.View;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.Constant;

import java.util.List;

/**
 * 常量选项列表数据适配器
 */
public class ConstantAdapter extends AbstractListAdapter<Constant> implements View.OnClickListener {

	/**
	 * Defaults to 0, so the first constant appears selected before any click.
	 */
	private int selectedPosition = 0;

	/**
	 * 数据适配器的构造函数
	 * 
	 * @param context
	 *            指向应用程序特有资源的句柄
	 * @param items
	 *            适配器的数据列表
	 */
	public ConstantAdapter(Context context, List<Constant> items) {
		super(context, items);
	}

	@Override
	protected int getItemLayout(int position) {
		return R.layout.commonconstant_lsv_item;
	}

	@Override
	protected BaseViewHolder createViewHolder(int position, View convertView) {
		return new ConstantViewHolder(this, convertView);
	}

	@Override
	protected void bindViewHolder(BaseViewHolder viewHolder, Constant item, int position) {
		ConstantViewHolder holder = (ConstantViewHolder) viewHolder;
		holder.nameText.setText(item.getValue());
		if (position == selectedPosition) {
			holder.checkImage.setImageResource(R.drawable.list_select_on);
		} else {
			holder.checkImage.setImageResource(R.drawable.list_select_off);
		}
		// The tag is rewritten on each bind, so a recycled image always reports its current row.
		holder.checkImage.setTag(position);
	}

	/**
	 * 设置选中项的行号
	 * 
	 * @param selectedPosition
	 *            选中项的行号
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	/**
	 * 返回选中项的行号
	 * 
	 */
	public int getSelectedPosition() {
		return selectedPosition;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgv_CheckState:
			// Example: tapping the image of row 3 sets selectedPosition to 3; the redraw shows row
			// 3 as on and the old row as off.
			setSelectedPosition((Integer) v.getTag());
			notifyDataSetChanged();
			break;
		}
	}

}
