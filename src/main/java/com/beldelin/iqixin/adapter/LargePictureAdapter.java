/*
 * Each page is a new PhotoView built in instantiateItem and removed again in destroyItem, and the
 * page view itself is the key ViewPager keeps. Bitmaps come either from decoding the local file or
 * from an ImageLoader tied to this adapter. A placeholder is shown when neither source gives one.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.PhotoAlbum;
import com.beldelin.iqixin.image.ImageLoader;
import com.beldelin.iqixin.imagezoom.PhotoView;
import com.beldelin.iqixin.utils.BitmapUtils;
import com.beldelin.iqixin.utils.StringUtils;

import java.io.File;
import java.util.List;

/**
 * 大图浏览的翻页适配器: one zoomable picture per page, read from its local path (PicSrc) when the
 * picture is still on the phone, else fetched by its FID.
 */
public class LargePictureAdapter extends PagerAdapter {

	private final Context context;
	private final List<PhotoAlbum> photos;
	private final ImageLoader imageLoader;

	public LargePictureAdapter(Context context, List<PhotoAlbum> photos) {
		this.context = context;
		this.photos = photos;
		this.imageLoader = new ImageLoader(context, this);
	}

	@Override
	public int getCount() {
		// A null list gives zero pages instead of failing.
		return photos == null ? 0 : photos.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		PhotoView view = new PhotoView(context);
		PhotoAlbum photo = photos.get(position);
		Bitmap bitmap = null;
		// A PicSrc path that no longer points to a file falls through to the FID branch.
		if (!StringUtils.isEmpty(photo.getPicSrc()) && new File(photo.getPicSrc()).isFile()) {
			// The screen width is used for both target sides of decodeScaledBitmap; for example, a
			// 1080-pixel-wide screen asks for 1080 × 1080.
			int side = context.getResources().getDisplayMetrics().widthPixels;
			bitmap = BitmapUtils.decodeScaledBitmap(photo.getPicSrc(), side, side);
		} else if (!StringUtils.isEmpty(photo.getFID())) {
			bitmap = imageLoader.getImage(photo.getFID(), 0);
		}
		// A null bitmap, whether from a failed decode, a pending load or no source at all, shows
		// the not-loaded background.
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		} else {
			view.setImageResource(R.drawable.common_data_unload_bg);
		}
		container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes ViewPager drop and rebuild every page on notifyDataSetChanged, which
		// is what lets notifyPicturesChanged show a deleted or renamed picture.
		return POSITION_NONE;
	}

	/** Rebuilds the pages after a picture was deleted or renamed. */
	public void notifyPicturesChanged() {
		notifyDataSetChanged();
	}
}
