/*
 * Runnable that calls the native MessageListDelete with the handle and message id, on the thread
 * DataManager.deleteMessage starts for it.
 */
package com.beldelin.iqixin.service;

import com.beldelin.iqixin.jni.BeldeLinJni;

class MessageDeleteTask implements Runnable
{
    @Override
    public void run()
    {
        BeldeLinJni.getInstance().MessageListDelete(handle, message_id);
    }

    final DataManager manager;
    private final long handle;
    private final long message_id;

    MessageDeleteTask(DataManager manager, long handle, long message_id)
    {
        this.manager = manager;
        this.handle = handle;
        this.message_id = message_id;
    }
}
