/*
 * Hands the background service to the application object. When the system reports a connection,
 * the binder is cast to BinderContract and passed to the application; a disconnect is only logged.
 */
package com.beldelin.iqixin.Activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.beldelin.iqixin.service.BinderContract;
import com.beldelin.iqixin.utils.Logger;

/**
 * 与后台服务连接的监听器
 */
class AppServiceConnection implements ServiceConnection {
    final RJApplication application;

    AppServiceConnection(RJApplication application) {
        this.application = application;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.info("RJApplication", "=========服务绑定成功");
        Logger.trace("=========服务绑定成功");
        // The cast assumes the bound service returns a binder that implements BinderContract; any
        // other binder throws ClassCastException here.
        application.setCoreService((BinderContract) service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Nothing is reset on disconnect; the reference given to setCoreService is left as it was.
        Logger.info("RJApplication", "=========服务解除绑定");
        Logger.trace(("=========服务解除绑定"));
    }
}
