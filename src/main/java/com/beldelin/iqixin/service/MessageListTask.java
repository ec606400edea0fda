/*
 * Runnable that requests a page of the message list from the native library, from startIndex
 * covering count items, with the reply tag "MessageListBack" and its byte length.
 */
package com.beldelin.iqixin.service;

import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.utils.Logger;

class MessageListTask implements Runnable
{
    @Override
    public void run()
    {
        // The returned long is only logged; no caller sees it.
        long imessage = BeldeLinJni.getInstance().MessageList(handle, startIndex, count, "MessageListBack", resultLength);
        Logger.info("DataManagerPER", "imessage=" + imessage);
    }

    final DataManager manager;
    private final long handle;
    private final int startIndex;
    private final int count;
    private final int resultLength;

    MessageListTask(DataManager manager, long handle, int startIndex, int count, int resultLength)
    {
        this.manager = manager;
        this.handle = handle;
        this.startIndex = startIndex;
        this.count = count;
        this.resultLength = resultLength;
    }
}
