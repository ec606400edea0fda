/*
 * Builds the swipe menu for each work experience row: a single delete item with a red background,
 * a fixed width and a delete icon.
 */
package com.beldelin.iqixin.Activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.beldelin.iqixin.widget.SwipeMenu;
import com.beldelin.iqixin.widget.SwipeMenuCreator;
import com.beldelin.iqixin.widget.SwipeMenuItem;

/**
 * 工作经历菜单创建
 *
 */
class WorkExperienceSwipeCreator implements SwipeMenuCreator {

    final WorkExperienceListActivity activity;

    WorkExperienceSwipeCreator(WorkExperienceListActivity activity){
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
        // The width comes from the activity converting 90 dp to pixels, so the button keeps the
        // same physical size on any screen density.
        deleteItem.setWeight(activity.dpToPx(90));
        deleteItem.setIcon(R.drawable.ic_delete);
        menu.addMenuItem(deleteItem);
    }
}
