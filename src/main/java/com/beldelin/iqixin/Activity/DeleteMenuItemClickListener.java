/*
 * Swipe-menu click handler for the message list. It reads the row's peer id, passes it to
 * DataManager.deleteMessage, removes the row locally, sets messageIndex from the new count and
 * refreshes the tabs.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.bean.MessageListInfo;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.DataManager;
import com.beldelin.iqixin.widget.OnMenuItemClickListener;
import com.beldelin.iqixin.widget.SwipeMenu;

class DeleteMenuItemClickListener implements OnMenuItemClickListener {

    final MessageActivity activity;

    DeleteMenuItemClickListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Here position is the adapter index with no -1 shift, and index is not read, so every
        // menu item acts as delete.
        MessageListInfo messageListInfo = (MessageListInfo) activity.messageAdapter.getItem(position);
        long CorpUid = messageListInfo.getPeerID();

        DataManager.getInstance().deleteMessage(activity.handle, CorpUid);

        activity.messageAdapter.removeItem(position);
        // Set to the remaining row count rather than decremented, so 5 rows minus one gives 4.
        activity.messageIndex = activity.messageAdapter.getCount();
        activity.updateTabs(LoginManager.getInstance().isConnected());
    }
}
