/*
 * Acts only on ACTION_TIME_TICK, which Android sends each minute and delivers only to receivers
 * registered in code, not in the manifest. The liveness flag is a local reset on every tick, and
 * the scan keeps going after the first match.
 */
package com.beldelin.iqixin.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beldelin.iqixin.utils.Logger;

/*
 * 每次收到时间变化的广播时检查CoreMessageService是否存活，若已停止则重新启动
 * */
public class ServiceBroadcastReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {

        if (intent.getAction().equals(Intent.ACTION_TIME_TICK))
        {
            Logger.info("ServiceBroadcastReceiver", "收到了广播1");
            Logger.info("ServiceBroadcastReceiver", "定期时间检查是不是收到了广播1");
            Logger.trace("定期时间检查是不是收到了广播1");


            //检查定期service 是不是活着，如果死了则开始重启动
            boolean serviceAlive = false;
            //获取Service进程是不是还活着
            ActivityManager manager = (ActivityManager)
                    context.getSystemService(Context.ACTIVITY_SERVICE);
            // Integer.MAX_VALUE asks for the full list so the match is not cut off by a limit.
            for(ActivityManager.RunningServiceInfo service :
                    manager.getRunningServices(Integer.MAX_VALUE))
            {
                // The literal must equal CoreMessageService's full class name; after a rename or
                // move no entry matches and every tick calls startService.
                if("com.beldelin.iqixin.service.CoreMessageService".equals(service.service.getClassName()))
                {
                    Logger.info("ServiceBroadcastReceiver", "收到了广播2");
                    Logger.info("ServiceBroadcastReceiver", "定期时间检查Service 是不是活的，现在是活的");
                    Logger.trace("定期时间检查Service 是不是活的，现在是活的");
                    serviceAlive = true;
                }
            }
            if(!serviceAlive)
            {
                Logger.info("ServiceBroadcastReceiver", "收到了广播3");
                Logger.info("ServiceBroadcastReceiver", "定期时间检查Service 是不是活的，现在是死的，开始重启service");
                Logger.trace("定期时间检查Service 是不是活的，现在是死的，开始重启service");
                Intent service2 = new Intent(context, CoreMessageService.class);
                context.startService(service2);
            }

        }
    }
}
