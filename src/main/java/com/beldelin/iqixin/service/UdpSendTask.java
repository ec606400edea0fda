/*
 * Timer task that, on each run, increments the service's counter, asks the native library to
 * create a UDP message for the current JNI handle, lets it fill a 1024-byte buffer, and forwards
 * the filled part over the service connection when that connection is bound.
 */
package com.beldelin.iqixin.service;

import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.utils.Logger;

import java.util.TimerTask;

class UdpSendTask extends TimerTask
{
    @Override
    public void run()
    {
        Logger.trace("我是一直在的这个时候是什么时候" + service.count);
        service.count++;
        byte[] udpbuf = new byte[1024];

        long creat = BeldeLinJni.getInstance().UdpMsgCreat(
                LoginManager.getInstance().getJniHandle());
        Logger.trace("调用UdpMsgCreat的返回值 creat="+creat+"此时传给底层的 handler="+LoginManager.getInstance().getJniHandle());
        // A zero return means nothing was created, so no send happens this run.
        if (creat != 0)
        {
            int result = BeldeLinJni.getInstance().UdpMsgSend(creat, udpbuf,
                    udpbuf.length);
            Logger.info("CoreMessageService", "一直在 result=" + result);
            Logger.trace("调用UdpMsgSend的返回值result="+result);
            // The result is the byte count written: 40 copies the first 40 bytes into a new array,
            // 0 forwards an empty one, and a negative value skips sending.
            if (result >= 0)
            {
                byte[] ubd = new byte[result];
                System.arraycopy(udpbuf, 0, ubd, 0, result);
                if (service.connection.bound)
                {
                    service.connection.send(ubd, result);
                }
            }
        }
    }
    final CoreMessageService service;

    UdpSendTask(CoreMessageService service)
    {
        this.service = service;
    }
}
