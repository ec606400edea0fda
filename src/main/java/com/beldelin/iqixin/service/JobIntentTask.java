/*
 * Runnable that calls the native RJGetJobIntent with the handle, a fixed 0, the tag
 * "RJGetJobIntentBack" and the tag's byte length.
 */
package com.beldelin.iqixin.service;

import com.beldelin.iqixin.jni.BeldeLinJni;

class JobIntentTask implements Runnable
{
    @Override
    public void run()
    {
        BeldeLinJni.getInstance().RJGetJobIntent(handle, 0, "RJGetJobIntentBack", resultLength);
    }

    final DataManager manager;
    /**
     * DataManager passes the user's uid here.
     */
    private final long handle;
    private final int resultLength;

    JobIntentTask(DataManager manager, long handle, int resultLength)
    {
        this.manager = manager;
        this.handle = handle;
        this.resultLength = resultLength;
    }
}
