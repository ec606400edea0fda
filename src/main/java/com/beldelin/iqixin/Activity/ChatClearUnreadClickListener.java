/*
 * Handles the tap that leaves a chat. It clears the peer's unread count through the native layer,
 * broadcasts so unread displays can update, drops the activity's callback registration, and resets
 * the shared chat state before finishing.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.view.View;

import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.DataManager;

        class ChatClearUnreadClickListener implements View.OnClickListener {
            final ChatActivity activity;

            ChatClearUnreadClickListener(ChatActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onClick(View v) {
                // This must run before corpId is reset below, since it needs the id of the peer
                // still open.
                BeldeLinJni.getInstance().ClearUnRead(LoginManager.getInstance().getJniHandle(), ChatActivity.corpId);
                //发送广播更新私聊UNREAD显示
                Intent intent = new Intent("CLEARNum");
                activity.sendBroadcast(intent);

                // The first argument, 4, selects which registration is removed for this activity.
                DataManager.getInstance().unregisterCallback(4, activity);


                ChatActivity.chatVisible = false;
                ChatActivity.corpId = 0L;
                activity.finish();

            }
        }
