/*
 * Handles what-100 messages carrying a native result: arg1 is the result code, arg2 the event id,
 * obj the JSON text, and the bundle's "Activity" int the listener key. Event 1001007 with a
 * non-negative code and non-empty text is parsed as a LoginUser whose UID is stored in
 * LoginManager and saved as the anonymous uid, then the service connection is started once. Every
 * other event is forwarded to DataManager under that listener key.
 */
package com.beldelin.iqixin.service;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.LoginUser;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.Logger;

class CoreMessageHandler extends Handler
{
    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
            case 100:
                int result_code = msg.arg1;
                int eventid = msg.arg2;
                String result = (String) msg.obj;
                // getData creates an empty Bundle when none was set, so a message without the key
                // yields 0 and dispatches to the listener registered under 0.
                int weburl = msg.getData().getInt("Activity");

                if (eventid == 1001007)
                {
                    // A negative code for event 1001007 is dropped here and never reaches
                    // DataManager.
                    if (result_code >= 0)
                    {
                        if (result != null && !"".equals(result))
                        {
                            try
                            {
                                LoginUser loginUser = JSON.parseObject(
                                        result, LoginUser.class);
                                if (loginUser != null)
                                {
                                    LoginManager.getInstance().setRegInProgress(true);
                                    long uid = loginUser.getUID();
                                    LoginManager.getInstance().setUid(uid);
                                    // 保存登錄的UID
                                    AppUtils.saveAnonymousUid(uid, service);
                                    LoginManager.getInstance().setAnonymousUid(uid);
                                    // The ready flag is shared with ScreenStateReceiver's
                                    // LOGIN_EVENT branch, so only the first path to get here
                                    // starts the connection; it is set after startConnection, so a
                                    // throw there is caught below and leaves it false.
                                    if (!service.ready)
                                    {
                                        Logger.info("CoreMessageService",
                                                "已经获取了匿名uid");
                                        service.startConnection();
                                        service.ready = true;
                                    }
                                }
                                Logger.info("CoreMessageService", "results="
                                        + result);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                else
                {
                    // The sequence number is always 0 on this path.
                    DataManager.getInstance().dispatchData(result_code, result,
                            0, eventid, weburl);
                }
                break;
        }

    }

    //构造函数必须要给创建产生一个Service的句柄
    final CoreMessageService service;

    CoreMessageHandler(CoreMessageService service)
    {
        this.service = service;
    }


}
