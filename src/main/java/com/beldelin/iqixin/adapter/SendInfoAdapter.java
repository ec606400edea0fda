/*
 * Binds a list of SendInfo entries to grid cells that reuse one inflated layout through a
 * PictureViewHolder kept as the view's tag. A cell shows the add icon when the entry's add flag is
 * set. Otherwise it shows a bitmap read through ImageManager, first from getLocalSrc and then from
 * getPrimarySrc, or a placeholder when neither gives one. The list is held by reference, so the
 * activity's changes to it show once the grid redraws.
 */
package com.beldelin.iqixin.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.SendInfoActivity;
import com.beldelin.iqixin.bean.SendInfo;
import com.beldelin.iqixin.image.ImageManager;

import java.util.List;

/**
 * The nine-picture grid of SendInfoActivity. Each item shows its picture's thumbnail (the cached
 * copy, else the original file); the item whose add flag is set is the "+" cell that opens the
 * album (SendInfoItemClickListener).
 */
public class SendInfoAdapter extends BaseAdapter {

	private SendInfoActivity activity;
	private LayoutInflater inflater;
	private List<SendInfo> sendInfoList;

	public SendInfoAdapter(SendInfoActivity activity, List<SendInfo> sendInfoList) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.sendInfoList = sendInfoList;
	}

	@Override
	public int getCount() {
		return sendInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return sendInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an entry's id changes when entries move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PictureViewHolder viewHolder;
		// A new cell is inflated once and its ImageView stored in the tag; a recycled cell reuses
		// both without another findViewById.
		if (convertView == null) {
			viewHolder = new PictureViewHolder();
			convertView = inflater.inflate(R.layout.common_drag_grid_item, null);
			viewHolder.picture = (ImageView) convertView.findViewById(R.id.imgv_Item_NinePicture);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PictureViewHolder) convertView.getTag();
		}
		SendInfo sendInfo = sendInfoList.get(position);
		// The add cell returns early and reads no file.
		if (sendInfo.getIsAddFlag()) {
			viewHolder.picture.setImageResource(android.R.drawable.ic_input_add);
			return convertView;
		}
		// A null from the first path falls through to the second. If both are null the placeholder
		// is set, so a recycled cell never keeps the previous entry's picture.
		Bitmap bitmap = ImageManager.getInstance(activity).loadFromFile(sendInfo.getLocalSrc());
		if (bitmap == null) {
			bitmap = ImageManager.getInstance(activity).loadFromFile(sendInfo.getPrimarySrc());
		}
		if (bitmap != null) {
			viewHolder.picture.setImageBitmap(bitmap);
		} else {
			viewHolder.picture.setImageResource(R.drawable.common_data_unload_bg);
		}
		return convertView;
	}
}
