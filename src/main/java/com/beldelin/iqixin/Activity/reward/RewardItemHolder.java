/*
 * Plain holder for one row's CheckBox, title TextView and position; it has no behavior of its own.
 */
package com.beldelin.iqixin.Activity.reward;

import android.widget.CheckBox;
import android.widget.TextView;

class RewardItemHolder {
	CheckBox checkBox;
	TextView title;
	int position;
}
