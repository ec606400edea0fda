/*
 * Click handler for the clear action on a long-pressed message row. It clears the peer's unread
 * count in the native layer and broadcasts CLEARNum. It then deletes the stored conversation,
 * removes the row, refreshes the tabs and closes the dialog.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.view.View;

import com.beldelin.iqixin.bean.MessageListInfo;
import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.DataManager;

class ClearUnreadClickListener implements View.OnClickListener
{
    final MessageItemLongClickListener listener;

    /** The position. */
    private final int position;

    /**
     * Instantiates a new clears the unread click listener.
     *
     * @param listener            the owning long-click listener
     * @param position            the position
     */
    ClearUnreadClickListener(final MessageItemLongClickListener listener, final int position)
    {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(final View v)
    {
        // The clicked position is one more than the adapter index, so position 3 reads adapter
        // item 2. The same offset is used for removeItem below.
        final MessageListInfo message = (MessageListInfo) this.listener.activity.messageAdapter.getItem(this.position - 1);
        final long peerID = message.getPeerID();
        BeldeLinJni.getInstance().ClearUnRead(LoginManager.getInstance().getJniHandle(), peerID);
        // MessageBroadcastReceiver handles CLEARNum by refreshing the unread count and reloading
        // messages from index 0.
        final Intent broadcast = new Intent("CLEARNum");
        this.listener.activity.sendBroadcast(broadcast);
        DataManager.getInstance().deleteMessage(this.listener.activity.handle, peerID);
        this.listener.activity.messageAdapter.removeItem(this.position - 1);
        // messageIndex is set to the adapter's row count after the removal, so 5 rows become 4.
        this.listener.activity.messageIndex = this.listener.activity.messageAdapter.getCount();
        this.listener.activity.updateTabs(LoginManager.getInstance().isConnected());
        this.listener.activity.progressDialog.dismiss();
    }
}
