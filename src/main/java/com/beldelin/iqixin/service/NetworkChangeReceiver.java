/*
 * Reports connectivity changes to the native library: on each connectivity broadcast it reads the
 * active network from the service's ConnectivityManager and calls SetNetWorkType with the
 * application's uid, a network code and the current IP. The code passed is 4 for Wi-Fi, 1 for
 * mobile and 0 when there is no active network; any other network type, such as Ethernet, sends
 * nothing. A null IP is sent as an empty string with size 0.
 */
package com.beldelin.iqixin.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.beldelin.iqixin.Activity.RJApplication;
import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.Logger;

class NetworkChangeReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Other actions are ignored; the context argument is not used, the service serves as
        // context throughout.
        if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION))
        {
            ConnectivityManager manager = (ConnectivityManager)service.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Null means no network is currently active, which leads to the code-0 branch.
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            String ip ;
            int size;
            //如果可以获取网络信息
            if (networkInfo != null)
            {
                //获得此时的网络类型，是wifi则
                if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                {
                    ip = AppUtils.getIpAddress2(service);
                    if(ip != null)
                    {
                        size = ip.getBytes().length;
                    }
                    else
                    {
                        ip = "" ;
                        size = 0 ;
                    }
                    // The application must be an RJApplication; its uid identifies the user to the
                    // native call.
                    RJApplication app = (RJApplication)service.getApplication() ;
                    long uid = app.getUid() ;
                    BeldeLinJni.getInstance().SetNetWorkType(uid,4,ip,size);
                    Logger.info("CoreMessageService","现在是wifi网络" +" ip="+ip);
                }
                else if(networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                {
                    ip = AppUtils.getIpAddress2(service);
                    if(ip != null)
                    {
                         size = ip.getBytes().length;
                    }
                    else
                    {
                        ip = "" ;
                        size = 0 ;
                    }
                    RJApplication app = (RJApplication)service.getApplication() ;
                    long uid = app.getUid() ;
                    BeldeLinJni.getInstance().SetNetWorkType(uid, 1, ip, size);
                    Logger.info("CoreMessageService", "现在是2g3g网络" + "ip=" + ip);

                }
            }
            else
            {
                ip = AppUtils.getIpAddress2(service);
                if(ip != null)
                {
                     size = ip.getBytes().length;
                }
                else
                {
                    ip = "" ;
                    size = 0 ;
                }
                RJApplication app = (RJApplication)service.getApplication() ;
                long uid = app.getUid() ;
                BeldeLinJni.getInstance().SetNetWorkType(uid,0,ip,size);
                Logger.info("CoreMessageService","没有网络" + "=" + ip);
            }
        }
    }
    /**
     * Supplies the system services, IP lookup context and application for every branch.
     */
    final CoreMessageService service ;
    NetworkChangeReceiver(CoreMessageService service)
    {
        this.service = service ;
    }

}
