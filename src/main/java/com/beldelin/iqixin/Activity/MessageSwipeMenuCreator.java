/*
 * Builds the swipe menu for each row with a single delete item. The item has a red-orange
 * background, a delete icon, and a size of 90 dp converted to pixels by the activity.
 */
package com.beldelin.iqixin.Activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.beldelin.iqixin.widget.SwipeMenu;
import com.beldelin.iqixin.widget.SwipeMenuCreator;
import com.beldelin.iqixin.widget.SwipeMenuItem;

class MessageSwipeMenuCreator implements SwipeMenuCreator {

    final MessageActivity activity;

    MessageSwipeMenuCreator(final MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(final SwipeMenu menu) {
        final SwipeMenuItem deleteItem = new SwipeMenuItem(this.activity.getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
        // setWeight receives the pixel value from dpToPx, so the item's size follows the screen
        // density.
        deleteItem.setWeight(this.activity.dpToPx(90));
        deleteItem.setIcon(R.drawable.ic_delete);
        menu.addMenuItem(deleteItem);
    }
}
