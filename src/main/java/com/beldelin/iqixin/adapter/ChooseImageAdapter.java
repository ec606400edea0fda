/*
 * Grid adapter for choosing photos, showing each PhotoAlbum as a square cell with a checked
 * overlay and a selection icon. Tapping either image calls onClick, which reads the PhotoAlbum
 * from the view tag and toggles it. Selection is kept twice, as the bean's checked flag and as an
 * entry in selectedPhotos, and the map allows at most nine entries. The map is the caller's own
 * instance, so the caller reads the current selection straight from it.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.beldelin.iqixin.Activity.ChooseImageActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.PhotoAlbum;
import com.beldelin.iqixin.image.ImageLoader;
import com.beldelin.iqixin.utils.BitmapUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;
import java.util.Map;

public class ChooseImageAdapter extends AbstractListAdapter<PhotoAlbum>
		implements View.OnClickListener {

	/**
	 * Maps each selected photo's FID to its picture source path, and holds at most nine entries.
	 */
	private Map<String, String> selectedPhotos;
	private ImageLoader imageLoader;

	public ChooseImageAdapter(Context context, List<PhotoAlbum> items,
			Map<String, String> selectedPhotos) {
		super(context, items, selectedPhotos);
		this.selectedPhotos = selectedPhotos;
		imageLoader = new ImageLoader(getContext(), this);
	}

	/**
	 * Unchecking removes the FID entry. Checking adds one only while the map holds fewer than
	 * nine, so with nine selected a tenth tap shows a toast and changes nothing. Either way every
	 * cell redraws.
	 */
	private void toggleSelection(PhotoAlbum item) {
		if (item.getIsChecked()) {
			item.setIsChecked(false);
			selectedPhotos.remove(item.getFID());
		} else {
			//最多只能选择九张图片
			if (selectedPhotos.size() >= 9) {
				Toast.makeText(context, "最多只能选择九张图片", 2000).show();
			} else {

				item.setIsChecked(true);
				selectedPhotos.put(item.getFID(), item.getPicSrc());
			}
		}
		notifyDataSetChanged();
	}

	@Override
	protected int getItemLayout(int type) {
		return R.layout.chooseimage_griv_item;
	}

	@Override
	protected BaseViewHolder createViewHolder(int type, View view) {
		return new ChooseImageViewHolder(this, view);
	}

	@Override
	protected void bindViewHolder(BaseViewHolder holder, PhotoAlbum bean,
			int position) {
		ChooseImageViewHolder holder2 = (ChooseImageViewHolder) holder;
		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		// The cell side is (screen width - 4 * margin) / 3 in pixels, cut down by integer
		// division. For example, width 1080 and margin 12 give (1080 - 48) / 3 = 344, used for
		// both width and height.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				(wm.getDefaultDisplay().getWidth()- getContext().getResources().getDimensionPixelSize(
												R.dimen.common_margin_dip_Center) * 4) / 3,(wm.getDefaultDisplay().getWidth()- getContext().getResources().getDimensionPixelSize(
										R.dimen.common_margin_dip_Center) * 4) / 3);
		holder2.imageView.setLayoutParams(params);
		// Both views carry the bean in their tag, which is how onClick finds the item that was
		// tapped.
		holder2.imageView.setTag(bean);
		holder2.selectedIcon.setTag(bean);

		Logger.info("BELDELIN", "holder==null" + (holder == null));
		Logger.info("BELDELIN", "bean==null" + (bean == null));

		// A blank FID or path skips loading and shows the placeholder background, and so does a
		// null bitmap from the loader.
		if (!StringUtils.isBlank(bean.getFID())
				&& !StringUtils.isBlank(bean.getPicSrc())) {
			Logger.info(
					"BELDELIN",
					"if (!StringUtils.isBlank(mListData.get(position).getFID())&& !StringUtils.isBlank(mListData.get(position).getPicSrc())) {");
			Bitmap bmp = imageLoader.getImageByPathOrFetch(bean.getFID(),
					bean.getPicSrc(), 3,
					ChooseImageActivity.multiSelect);
			if (bmp != null) {
				Logger.info(
						"BELDELIN",
						"if (!StringUtils.isBlank(mListData.get(position).getFID())&& !StringUtils.isBlank(mListData.get(position).getPicSrc())) {   \tif (bmp != null) {");
				holder2.imageView.setBackgroundDrawable(BitmapUtils
						.toDrawable(bmp));
			} else {
				holder2.imageView
						.setBackgroundResource(R.drawable.common_data_unload_bg);
			}
		} else {
			holder2.imageView
					.setBackgroundResource(R.drawable.common_data_unload_bg);
		}
		// The overlay is reset to 0 when unchecked, because recycled cells would otherwise keep a
		// previous item's checked overlay.
		if (bean.getIsChecked()) {
			holder2.imageView
					.setImageResource(R.drawable.chooseimage_checked_bg);
			holder2.selectedIcon
					.setImageResource(R.drawable.infoflow_checked_bg_on);
		} else {
			holder2.imageView.setImageResource(0);

			holder2.selectedIcon
					.setImageResource(R.drawable.infoflow_checked_bg_off);

		}

	}

	@Override
	public void onClick(View v) {
		// Both ids run the same toggle, so tapping the photo or its icon selects it.
		switch (v.getId()) {
		case R.id.imgv_SelectedModel:
			toggleSelection((PhotoAlbum) v.getTag());
			break;
		case R.id.imgv_ChooseImage:
			toggleSelection((PhotoAlbum) v.getTag());
			break;

		default:
			break;
		}
	}
}
