package com.beldelin.iqixin.adapter;

import android.os.Handler;
import android.os.Message;

/**
 * Handles messages whose what is 2001: it clears the playing flag of the chat record at index arg1
 * and redraws the owning adapter. It ignores other codes. The sender must put a valid chatRecords
 * index in arg1.
 */
class ChatHandler extends Handler
{
    final ChatRecordAdapter owner;

    ChatHandler(ChatRecordAdapter owner)
    {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
        case 2001:
            // 取消该条记录的播放状态
            int k = msg.arg1;
            owner.chatRecords.get(k).setPlaying(false);
            owner.notifyDataSetChanged();
            break;
        default:
            break;
        }
    }
}
