/*
 * Routes broadcasts to the message screen by action string, resetting its paging counters and
 * reloading lists. New-message and CLEARNum events reload conversations from index 0. Logout
 * clears the adapters and paging flags and reloads the anonymous list. Login refreshes the tabs,
 * conversations and the request list. The dynamic notice only re-requests the list, and unmatched
 * actions are ignored.
 */
package com.beldelin.iqixin.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.utils.Logger;

class MessageBroadcastReceiver extends BroadcastReceiver
{
    final MessageActivity activity;

    MessageBroadcastReceiver(final MessageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent)
    {
        final String strAction = intent.getAction();
        if ("com.BeldeLin.action.MESSAGE_EVENT".equals(strAction))
        {
            this.activity.refreshUnreadCount();
            // messageIndex is zeroed before loadMessagesByIndex so the reload starts from the
            // first conversation.
            this.activity.messageIndex = 0;
            this.activity.loadMessagesByIndex();
        }
        else if ("LOGOUT_EVENT".equals(strAction))
        {
            this.activity.refreshUnreadCount();
            this.activity.messageStartIndex = 0;
            this.activity.messageIndex = 0;
            this.activity.initialLoaded = false;
            this.activity.showWorkExpPending = false;
            this.activity.updateTabs(LoginManager.getInstance().isConnected());
            // Any of the three adapters may not exist yet, so each is null-checked before it is
            // cleared.
            if (this.activity.messageAdapter != null)
            {
                this.activity.messageAdapter.clearItems();
            }
            if (this.activity.dynamicAdapter != null)
            {
                this.activity.dynamicAdapter.clearItems();
            }
            if (this.activity.anonymousAdapter != null)
            {
                this.activity.anonymousAdapter.clearItems();
            }
            this.activity.anonymousStartIndex = 0;
            // anonymousStartIndex is reset just before the reload so the anonymous list is fetched
            // from its start.
            this.activity.loadAnonymousList();
        }
        else if ("LOGIN_EVENT".equals(strAction))
        {
            this.activity.refreshUnreadCount();
            this.activity.updateTabs(LoginManager.getInstance().isConnected());
            this.activity.messageStartIndex = 0;
            this.activity.messageIndex = 0;
            this.activity.loadMessagesByIndex();
            // jobIntent is serialized to JSON with fastjson and passed as the location argument of
            // requestMessageList.
            final String location = JSON.toJSONString(this.activity.jobIntent);
            this.activity.requestMessageList(location);
        }
        else if ("com.BeldeLin.action.notice.Dynamic".equals(strAction))
        {
            Logger.info("MessageActivityPER", "收到了动态的广播了");
            // Only messageStartIndex is reset here; messageIndex and the unread count are left
            // unchanged.
            this.activity.messageStartIndex = 0;
            final String location = JSON.toJSONString(this.activity.jobIntent);
            this.activity.requestMessageList(location);
        }
        else if ("CLEARNum".equals(strAction))
        {
            this.activity.refreshUnreadCount();
            this.activity.messageIndex = 0;
            this.activity.loadMessagesByIndex();
        }
    }
}
