/*
 * Connects a swipe menu list to the shared swipe menu adapter. Menu creation is handed to the
 * list's menu creator when one is set. A menu item click is reported to the list's click listener
 * with the row's position, and then the touched row's menu is closed. A missing creator, listener
 * or touched row makes that step a no-op.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.widget.ListAdapter;

import com.beldelin.iqixin.adapter.SwipeMenuBaseAdapter;

class SwipeMenuListAdapter extends SwipeMenuBaseAdapter {

    final SwipeMenuListView listView;

    SwipeMenuListAdapter(SwipeMenuListView listView, Context context, ListAdapter adapter) {
        super(context, adapter);
        this.listView = listView;
    }

    @Override
    public void create(SwipeMenu menu) {
        if (listView.menuCreator != null) {
            listView.menuCreator.create(menu);
        }
    }

    @Override
    public void onMenuViewClick(SwipeMenuView menuView, SwipeMenu menu,
                                int index) {
        if (listView.menuItemClickListener != null) {
            listView.menuItemClickListener.onMenuItemClick(menuView.getPosition(), menu, index);
        }
        if (listView.touchView != null) {
            listView.touchView.closeMenu();
        }
    }


}
