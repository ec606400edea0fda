/*
 * Reacts to three broadcast actions for the CoreMessageService it holds. "LOGIN_EVENT" starts the
 * service connection once, guarded by the ready flag it shares with CoreMessageHandler. Screen-on
 * scans the running services for CoreMessageService by class name and starts it when absent;
 * screen-off only logs. At most one branch runs per broadcast, since the actions differ.
 */
package com.beldelin.iqixin.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beldelin.iqixin.utils.Logger;

class ScreenStateReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        if ("LOGIN_EVENT".equals(intent.getAction()))
        {
            if (!service.ready)
            {
                service.startConnection();
                service.ready = true;
            }
        }
        else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction()))
        {
            Logger.info("SCREEN", "屏幕亮了");
            //获取Service进程是不是还活着
            ActivityManager manager = (ActivityManager)
                    context.getSystemService(Context.ACTIVITY_SERVICE);
            serviceAlive = false;
            // Inside this loop the name service means the RunningServiceInfo, shadowing the field;
            // service.service is its ComponentName.
            for(ActivityManager.RunningServiceInfo service :
                    manager.getRunningServices(Integer.MAX_VALUE))
            {
                // The literal must match CoreMessageService's full class name; if the class is
                // moved or renamed, the scan never matches and every screen-on starts the service
                // again.
                if("com.beldelin.iqixin.service.CoreMessageService".equals(service.service.getClassName()))
                {
                    //如果没有死的话
                    serviceAlive = true;
                    Logger.info("SCREEN", "收到了亮屏的广播,service没有死");
                    Logger.trace("收到了亮屏的广播,service没有死");
                }
            }
            if(!serviceAlive)
            {
                Logger.info("SCREEN", "收到了亮屏的广播,service死了开始重启");
                Logger.trace("收到了亮屏的广播,service死了开始重启");
                Intent service2 = new Intent(context, CoreMessageService.class);
                context.startService(service2);
                serviceAlive = false;
            }
        }
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()))
        {
            Logger.trace("屏幕暗了");
            Logger.info("SCREEN", "屏幕按了");
        }
    }

    /**
     * This is a field, so it keeps its value across broadcasts. It is set back to false before
     * each screen-on scan.
     */
    boolean serviceAlive =false;
    final CoreMessageService service;

    ScreenStateReceiver(CoreMessageService service)
    {
        this.service = service;
    }
}
