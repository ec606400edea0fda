package com.beldelin.iqixin.adapter;

import com.beldelin.iqixin.bean.ChatRecords;
import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.utils.Logger;

/**
 * Runs on the thread started by ResendClickListener and asks BeldeLinJni to resend the chat record
 * at the stored position. The call passes the current user ID, the record's chat ID, the current
 * time in seconds, a fixed path string and that string's byte length.
 */
class ResendTask implements Runnable
{
    final ResendClickListener parent;
    private final int         position;

    ResendTask(ResendClickListener parent, int position)
    {
        this.parent = parent;
        this.position = position;
    }

    public void run()
    {
        Logger.info("ChatRecordAdapter1", "重新发送了一条消息");
        // Integer division drops the milliseconds, for example 12345678 ms becomes 12345 s.
        long ts = System.currentTimeMillis() / 1000l;
        String filepath = "RJSendMessageforAndroid";
        // The string is plain ASCII, so its byte length equals its character count, 23.
        int msgAttr = filepath.getBytes().length;
        ChatRecords chat = this.parent.owner.chatRecords.get(this.position);
        long appChatId = chat.getChatID();
        Logger.info("ChatRecordAdapter1", "appchatid=" + appChatId);
        BeldeLinJni.getInstance().reSend(this.parent.owner.currentUserId, appChatId, ts, filepath, msgAttr);
    }
}
