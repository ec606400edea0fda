/*
 * Builds the swipe menu for each row of the recommended-person list: a single red delete button
 * with an icon.
 */
package com.beldelin.iqixin.Activity.reward;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.widget.SwipeMenu;
import com.beldelin.iqixin.widget.SwipeMenuItem;

class DeleteSwipeMenuCreator implements com.beldelin.iqixin.widget.SwipeMenuCreator {
	final RecommendPersonList list;

	DeleteSwipeMenuCreator(RecommendPersonList list) {
		this.list = list;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(this.list.getApplicationContext());
		deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
		// The 90 is converted from dp to pixels by dpToPx before being set, so the size follows
		// screen density.
		deleteItem.setWeight(this.list.dpToPx(90));
		deleteItem.setIcon(R.drawable.ic_delete);
		menu.addMenuItem(deleteItem);
	}
}
