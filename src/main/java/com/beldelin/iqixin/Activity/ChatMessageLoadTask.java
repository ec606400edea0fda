/*
 * Asks the native layer for the message list with the current chat peer, on whatever thread runs
 * this task, and only logs the code it returns.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.utils.Logger;

    class ChatMessageLoadTask implements Runnable {
        final ChatActivity activity;
        private final int listType;

        ChatMessageLoadTask(ChatActivity activity, int i) {
            this.activity = activity;
            this.listType = i;
        }

        @Override
        public void run() {
            Logger.info("ChatActivityNew", "消息详情chatmessage任务开始：");

            String callback = "ChatListBack";
            Logger.info("ChatActivityNew", "消息详情chatmessage任务开始 handler="+activity.handle+"PeerID="+ChatActivity.corpId);
            Logger.trace("消息详情chatmessage任务开始 handler="+activity.handle );
            // Uses the activity's own handle and the static corpId. The callback name is passed
            // with its byte length in the platform default charset, and listType comes from the
            // constructor.
            int  chatMessjni= BeldeLinJni.getInstance().ChatList(activity.handle,ChatActivity.corpId, 0, listType, callback, callback.getBytes().length);
            Logger.info("ChatActivityNew", "消息详情chatmessage任务开始jni返回值数："+"chatMessjni="+chatMessjni);
        }
    }
