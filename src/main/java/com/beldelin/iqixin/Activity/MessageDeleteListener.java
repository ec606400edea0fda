/*
 * Swipe-menu handler for the dynamics list. It deletes the swiped item from storage by its
 * interaction ID and removes it from the adapter. It then re-syncs the start index and tabs and
 * closes the open swipe menu.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.bean.DynamicListInfo;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.DataManager;
import com.beldelin.iqixin.widget.OnMenuItemClickListener;
import com.beldelin.iqixin.widget.SwipeMenu;

class MessageDeleteListener implements OnMenuItemClickListener {

    final MessageActivity activity;

    MessageDeleteListener(final MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(final int position, final SwipeMenu menu, final int index) {
        // Here the position is used directly as the adapter index, with no offset of one.
        final DynamicListInfo deleteItem = (DynamicListInfo) this.activity.dynamicAdapter.getItem(position);
        final long itemId2 = deleteItem.getInteractID();
        DataManager.getInstance().deleteDynamic(this.activity.handle, itemId2);
        this.activity.dynamicAdapter.removeItem(position);
        // messageStartIndex follows the remaining row count, so 10 items become 9.
        this.activity.messageStartIndex = this.activity.dynamicAdapter.getCount();
        this.activity.updateTabs(LoginManager.getInstance().isConnected());
        this.activity.dynamicListView.closeMenu();
    }
}
