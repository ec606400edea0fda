/*
 * Holds the single image view of a picture grid cell, stored as the row's tag.
 */
package com.beldelin.iqixin.adapter;

import android.widget.ImageView;

class PictureViewHolder {
	ImageView picture;
}
