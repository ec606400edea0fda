/*
 * Caches the views of one info-flow row so the adapter can fill a recycled row without repeated
 * lookups. These cover the text fields, avatar, picture grid, counters, and the video and audio
 * sections.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beldelin.iqixin.widget.CommonSurfaceView;
import com.beldelin.iqixin.widget.NinePictureGridView;

class ItemViewHolder {

	View bottomBar;
	ImageView avatar;
	TextView nameText;
	TextView contentText;
	NinePictureGridView pictureGrid;
	TextView titleText;
	ImageView moreIcon;
	TextView commentText;
	TextView praiseText;
	TextView timeText;
	View videoLayout;
	View audioLayout;
	ImageView coverImage;
	ImageView playIcon;
	ProgressBar loadingBar;
	CommonSurfaceView audioView;
	TextView countText;
	TextView durationText;
	View itemView;

}
