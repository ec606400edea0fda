/*
 * Feeds a picture grid from one of two sources: a list of image paths, or an ordered map from FID
 * to picture URL that is copied into FID/PicSrc item maps. getView reuses rows through a
 * PictureViewHolder, tags each image with its position and asks ImageLoader for the bitmap,
 * falling back to a placeholder. Tapping a picture builds a PhotoAlbum list from the same source
 * and opens ShowLargePictureActivity at that position.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.ShowLargePictureActivity;
import com.beldelin.iqixin.bean.PhotoAlbum;
import com.beldelin.iqixin.image.ImageLoader;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class PictureGridAdapter extends BaseAdapter implements View.OnClickListener {

	private Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	/**
	 * Set only by the path constructor; when non-null it takes priority over items in getCount,
	 * getItem and getView.
	 */
	private ArrayList<String> picPaths;
	private LinkedHashMap<String, String> picMap;
	/**
	 * Built from picMap by the map constructor, with one map per entry in the map's iteration
	 * order.
	 */
	private List<Map<String, String>> items;

	public PictureGridAdapter(Context context, ArrayList<String> list) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		picPaths = list;
		imageLoader = new ImageLoader(this.context, this);
	}

	public PictureGridAdapter(Context context,
			LinkedHashMap<String, String> selectPic) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		picMap = selectPic;

		items = new ArrayList<Map<String, String>>();

		imageLoader = new ImageLoader(this.context, this);

		// LinkedHashMap iterates in insertion order, so grid positions follow the order in which
		// the pictures were put into the map.
		Iterator<Entry<String, String>> iterator = picMap.entrySet().iterator();
		Entry<String, String> entry;
		Map<String, String> item;

		while (iterator.hasNext()) {
			entry = iterator.next();
			item = new HashMap<String, String>();
			item.put("FID", entry.getKey());
			item.put("PicSrc", entry.getValue());
			items.add(item);
		}
		Logger.info("BELDELIN",
				"public MyPageGridViewAdapter(Context context,LinkedHashMap<String, String> selectPic) {   得到的图片数据为："
						+ JSON.toJSONString(items));
	}

	@Override
	public int getCount() {
		// A null source falls through to the next, and with neither source set the grid is empty.
		return picPaths != null ? picPaths.size() : (items != null ? items
				.size() : 0);
	}

	@Override
	public Object getItem(int position) {
		return picPaths != null ? picPaths.get(position) : (items != null ? items
				.get(position) : null);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PictureViewHolder viewHolder = null;
		// Only a fresh row is inflated and wired to the click listener; a recycled row reuses the
		// holder stored in its tag.
		if (convertView == null) {
			viewHolder = new PictureViewHolder();
			convertView = inflater.inflate(R.layout.common_drag_grid_item, null);
			viewHolder.picture = (ImageView) convertView
					.findViewById(R.id.imgv_Item_NinePicture);
			viewHolder.picture.setOnClickListener(this);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PictureViewHolder) convertView.getTag();
		}

		// Reset on every bind because recycled rows move between positions; onClick reads this tag
		// as the starting index.
		viewHolder.picture.setTag(position);
		Bitmap bitmap = null;
		// 按路径加载图片
		if (picPaths != null) {
			// An empty path, or a path for which the loader returns no bitmap, shows the unload
			// placeholder.
			if (!StringUtils.isEmpty(picPaths.get(position))) {
				bitmap = imageLoader.getImage(picPaths.get(position), 0);
				if (bitmap != null) {
					viewHolder.picture.setImageBitmap(bitmap);
				} else {
					viewHolder.picture
							.setImageResource(R.drawable.common_data_unload_bg);
				}
			} else {
				viewHolder.picture
						.setImageResource(R.drawable.common_data_unload_bg);
			}
		}
		// 按FID和图片地址加载图片
		else if (items != null) {
			String id = items.get(position).get("FID");
			String url = items.get(position).get("PicSrc");
			// The loader is asked only when both the FID and the URL are non-empty; otherwise the
			// placeholder is shown.
			if (!StringUtils.isEmpty(id) && !StringUtils.isEmpty(url)) {
				bitmap = imageLoader.getImageByPathOrFetch(id, url, 3, true);
				if (bitmap != null) {
					viewHolder.picture.setImageBitmap(bitmap);
				} else {
					viewHolder.picture
							.setImageResource(R.drawable.common_data_unload_bg);
				}
			} else {
				viewHolder.picture
						.setImageResource(R.drawable.common_data_unload_bg);
			}
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the grid image id is handled; any other view registered here does nothing.
		case R.id.imgv_Item_NinePicture:
			Logger.info("BELDELIN", "这是GridView的单击事件");
			// 创建Intent对象，用来启动Activity
			Intent intent = new Intent();

			// 创建Bundle对象用来传递数据
			Bundle bundle = new Bundle();

			// 图片索引
			int currentIndex = (Integer) v.getTag();
			bundle.putInt("Position", currentIndex);

			// 照片列表
			List<PhotoAlbum> list = new ArrayList<PhotoAlbum>();

			// 带FID和图片地址的图片项目
			if (items != null) {
				// The list is rebuilt from picMap rather than items, which gives the same entries
				// in the same order.
				Iterator<Entry<String, String>> iterator = picMap.entrySet()
						.iterator();
				Entry<String, String> entry;
				PhotoAlbum album;

				while (iterator.hasNext()) {
					entry = iterator.next();
					album = new PhotoAlbum();
					album.setFID(entry.getKey());
					album.setPicSrc(entry.getValue());
					list.add(album);
				}

				// 保存照片列表
				bundle.putSerializable("ListData", (Serializable) list);
			}
			// 路径列表中的图片
			else if (picPaths != null) {
				PhotoAlbum album;

				// For the path source, the path itself is stored as the FID and PicSrc is not set.
				for (int i = 0; i < picPaths.size(); i++) {
					album = new PhotoAlbum();
					album.setFID(picPaths.get(i));
					list.add(album);
				}

				// 保存照片列表
				bundle.putSerializable("ListData", (Serializable) list);
			}
			// Intent传递数据
			intent.putExtras(bundle);

			// 设置跳转的目标Activity
			intent.setClass(context, ShowLargePictureActivity.class);
			// Position is always sent, but ListData is added only when one of the two sources is
			// set.
			context.startActivity(intent);
			break;

		}
	}
}
