/*
 * Runnable that asks the native library for a page of anonymous dynamics from startindex covering
 * getnum items, passing the reply tag "AnonydynamicBack" and its byte length.
 */
package com.beldelin.iqixin.service;

import com.beldelin.iqixin.jni.BeldeLinJni;

class AnonymousDynamicTask implements Runnable
{
    @Override
    public void run()
    {
        BeldeLinJni.getInstance().anonymous_dynamic_list(handle, 0, startindex, getnum, "AnonydynamicBack", requestContent2Length);
    }

    final DataManager manager;
    private final long handle;
    private final int startindex;
    private final int getnum;
    /**
     * Byte length computed by DataManager from its own copy of the tag literal; the two literals
     * must change together.
     */
    private final int requestContent2Length;

    AnonymousDynamicTask(DataManager manager, long handle, int startindex, int getnum, int requestContent2Length)
    {
        this.manager = manager;
        this.handle = handle;
        this.startindex = startindex;
        this.getnum = getnum;
        this.requestContent2Length = requestContent2Length;
    }
}
