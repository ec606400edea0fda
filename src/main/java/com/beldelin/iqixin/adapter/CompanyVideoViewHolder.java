/*
 * Caches one grid row's three cells: each cell has a thumbnail, a container whose visibility is
 * toggled, a title and a time label.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class CompanyVideoViewHolder {
	/**
	 * The adapter sets each thumbnail's tag to its item's index in the media list.
	 */
	ImageView thumbOne;
	ImageView thumbTwo;
	ImageView thumbThree;
	View cellOne;
	View cellTwo;
	View cellThree;
	TextView titleOne;
	TextView timeOne;
	TextView titleTwo;
	TextView timeTwo;
	TextView titleThree;
	TextView timeThree;
}
