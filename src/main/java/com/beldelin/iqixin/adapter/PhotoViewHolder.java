package com.beldelin.iqixin.adapter;

import android.widget.ImageView;

/**
 * Views of one album row in CompanyPhotoAdapter: One, Two and Three are the left, center and right
 * pictures.
 */
class PhotoViewHolder {
	ImageView photoOne;
	ImageView photoTwo;
	ImageView photoThree;
}
