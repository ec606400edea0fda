/*
 * Runnable that calls the native deldynamic with the given handle and dynamic id, on the thread
 * DataManager.deleteDynamic starts for it.
 */
package com.beldelin.iqixin.service;

import com.beldelin.iqixin.jni.BeldeLinJni;

class DynamicDeleteTask implements Runnable
{
    @Override
    public void run()
    {
        BeldeLinJni.getInstance().deldynamic(handle, dynamic_id);
    }

    final DataManager manager;
    private final long handle;
    private final long dynamic_id;

    DynamicDeleteTask(DataManager manager, long handle, long dynamic_id)
    {
        this.manager = manager;
        this.handle = handle;
        this.dynamic_id = dynamic_id;
    }
}
