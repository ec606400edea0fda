/*
 * Holds a photo cell's image and selection icon and makes ChooseImageAdapter the click listener of
 * both. Taps then reach the adapter's onClick, which reads the bound PhotoAlbum from the tapped
 * view's tag.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.ImageView;

import com.beldelin.iqixin.Activity.R;

class ChooseImageViewHolder extends BaseViewHolder {

	final ChooseImageAdapter adapter2;
	ImageView imageView;
	ImageView selectedIcon;

	public ChooseImageViewHolder(ChooseImageAdapter chooseImageAdapter,
			View view) {
		super(chooseImageAdapter, view);
		adapter2 = chooseImageAdapter;
		imageView = (ImageView) view.findViewById(R.id.imgv_ChooseImage);
		imageView.setOnClickListener(chooseImageAdapter);// 用于监听单击事件。
		selectedIcon = (ImageView) view.findViewById(R.id.imgv_SelectedModel);
		selectedIcon.setOnClickListener(chooseImageAdapter);// 用于監聽單擊事件。

	}

}
