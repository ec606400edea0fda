/*
 * Listens for connectivity broadcasts on behalf of BaseActivity and reports the network kind and
 * local IP address to the native layer through SetNetWorkType, keyed by the application's uid.
 * Wi-Fi is reported as 4, mobile as 1 and no active network as 0. An active network of any other
 * type sends nothing, and the system-notice action does nothing.
 */
package com.beldelin.iqixin.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.Logger;

class NetworkChangeReceiver extends BroadcastReceiver {
    final BaseActivity activity;

    NetworkChangeReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getStringExtra("ViewUrl");
        String action = intent.getAction();
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            String ip;
            int len;
            // getActiveNetworkInfo returns null when no network is active, which leads to the 0
            // branch below.
            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    ip = AppUtils.getIpAddress2(activity);
                    // A missing address becomes the empty string, so the native call receives
                    // length 0 rather than a null string.
                    if (ip == null) {
                        ip = "";
                    }
                    // len is the byte count in the default charset; for a dotted ASCII address it
                    // equals the character count.
                    len = ip.getBytes().length;
                    BeldeLinJni.getInstance().SetNetWorkType(activity.mRJApplication.getUid(), 4, ip, len);
                    Logger.info("BaseActivity", "现在是wifi网络" + " ip=" + ip);
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    ip = AppUtils.getIpAddress2(activity);
                    if (ip == null) {
                        ip = "";
                    }
                    len = ip.getBytes().length;
                    BeldeLinJni.getInstance().SetNetWorkType(activity.mRJApplication.getUid(), 1, ip, len);
                    Logger.info("BaseActivity", "现在是2g3g网络" + "ip=" + ip);
                }
            } else {
                ip = AppUtils.getIpAddress2(activity);
                if (ip == null) {
                    ip = "";
                }
                len = ip.getBytes().length;
                BeldeLinJni.getInstance().SetNetWorkType(activity.mRJApplication.getUid(), 0, ip, len);
                Logger.info("BaseActivity", "没有网络" + "=" + ip);
            }
        } else if (action.equals("com.BeldeLin.action.notice.system")) {
            // system notices are not handled here
        }
    }
}
