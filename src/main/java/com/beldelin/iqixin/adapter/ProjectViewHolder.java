/*
 * Caches one project row's text views and is stored as the row's tag.
 */
package com.beldelin.iqixin.adapter;

import android.widget.TextView;

class ProjectViewHolder {
	TextView nameView;
	TextView dateView;
	TextView dutyView;
	TextView descView;

}
