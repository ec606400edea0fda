/*
 * Runnable that asks the native library for a page of dynamics belonging to one guid.
 */
package com.beldelin.iqixin.service;

import com.beldelin.iqixin.jni.BeldeLinJni;

class DynamicRequestTask implements Runnable
{
    @Override
    public void run()
    {
        // Argument order differs from the constructor: a fixed 0 follows guid_id, guid and its
        // byte length come after the paging values, then the tag "dynamicBack" and its length.
        BeldeLinJni.getInstance().dynamic(handle, guid_id,0, startindex, getnum, guid, guid2Length, "dynamicBack", requestContent2Length);
    }

    final DataManager manager;
    private final long handle;
    private final int guid_id;
    private final int startindex;
    private final int getnum;
    private final String guid;
    private final int guid2Length;
    private final int requestContent2Length;

    DynamicRequestTask(DataManager manager, long handle, int guid_id, int startindex, int getnum, String guid, int guid2Length, int requestContent2Length)
    {
        this.manager = manager;
        this.handle = handle;
        this.guid_id = guid_id;
        this.startindex = startindex;
        this.getnum = getnum;
        this.guid = guid;
        this.guid2Length = guid2Length;
        this.requestContent2Length = requestContent2Length;
    }
}
