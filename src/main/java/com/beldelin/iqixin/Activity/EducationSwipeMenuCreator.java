package com.beldelin.iqixin.Activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.widget.SwipeMenu;
import com.beldelin.iqixin.widget.SwipeMenuCreator;
import com.beldelin.iqixin.widget.SwipeMenuItem;

/**
 * Builds the swipe menu shown for each education row. The menu has a single delete item with a
 * solid colour background and the delete icon. The list's swipe listener treats any click on this
 * menu as a delete.
 */
class EducationSwipeMenuCreator implements SwipeMenuCreator {
    final EducationBackgroundListActivity activity;
    EducationSwipeMenuCreator(EducationBackgroundListActivity educationBackgroundListActivity) {
        activity = educationBackgroundListActivity;
    }

    @Override
    public void create(SwipeMenu menu) {

        SwipeMenuItem item3 = new SwipeMenuItem(
                activity.getApplicationContext());
        item3.setBackground(new ColorDrawable(Color.rgb(0xF9,
                0x3F, 0x25)));
        // The activity's helper converts 90 dp into pixels, so the item keeps the same physical
        // size across screen densities.
        item3.setWeight(activity.dpToPx(90));
        item3.setIcon(R.drawable.ic_delete);
        menu.addMenuItem(item3);
    }
}
