/*
 * Builds the swipe menu for each project row: a single delete item with a red-orange background, a
 * delete icon and a weight of 90 dp converted to pixels.
 */
package com.beldelin.iqixin.Activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.beldelin.iqixin.widget.SwipeMenu;
import com.beldelin.iqixin.widget.SwipeMenuCreator;
import com.beldelin.iqixin.widget.SwipeMenuItem;

class ProjectSwipeMenuCreator implements SwipeMenuCreator {
    final ProjectExperienceListActivity activity;

    ProjectSwipeMenuCreator(ProjectExperienceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
        // dipToPx converts 90 density-independent pixels into device pixels, so the value scales
        // with screen density.
        deleteItem.setWeight(activity.dipToPx(90));
        deleteItem.setIcon(R.drawable.ic_delete);// 设置图标
        menu.addMenuItem(deleteItem);
    }
}
