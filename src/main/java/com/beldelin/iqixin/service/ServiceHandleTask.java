/*
 * Runnable that passes a file path and three route strings to the native service_handle call on
 * whichever thread runs it; the service reference is stored with them.
 */
package com.beldelin.iqixin.service;

import com.beldelin.iqixin.jni.BeldeLinJni;

class ServiceHandleTask implements Runnable
{
    @Override
    public void run()
    {
        BeldeLinJni.getInstance().service_handle(filepath, company_route, job_route, auid_route);
    }
    final CoreMessageService service;

    ServiceHandleTask(CoreMessageService service, String filepath, String company_route, String job_route, String auid_route)
    {
        this.service = service;
        this.filepath = filepath;
        this.company_route = company_route;
        this.job_route = job_route;
        this.auid_route = auid_route;
    }
    private final String auid_route;
    private final String company_route;
    private final String filepath;
    private final String job_route;

}
