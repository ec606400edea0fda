/*
 * Builds the swipe menu for list rows. Each menu gets one delete item with a red-orange
 * background, the ic_delete icon and a weight of 90 dp converted to pixels.
 */
package com.beldelin.iqixin.Activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.widget.SwipeMenu;
import com.beldelin.iqixin.widget.SwipeMenuCreator;
import com.beldelin.iqixin.widget.SwipeMenuItem;

class DeleteMenuCreator implements SwipeMenuCreator {

    final MessageActivity activity;

    DeleteMenuCreator(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
        // The activity's dpToPx turns 90 dp into a pixel value, so the size follows screen
        // density.
        deleteItem.setWeight(activity.dpToPx(90));
        deleteItem.setIcon(R.drawable.ic_delete);
        menu.addMenuItem(deleteItem);
    }
}
