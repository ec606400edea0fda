/*
 * Caches one comment row's views so recycled rows need no repeated lookups.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder {

	View itemView;
	ImageView icon;
	TextView nameText;
	TextView timeText;
	TextView statusText;
	TextView contentText;
	TextView countText;

}
