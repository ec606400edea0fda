/*
 * Registered by RegisteredNewActivity, this receiver reacts to incoming-SMS broadcasts. The
 * activity parses the messages out of the intent, and only the first message is examined. Its body
 * and sender are logged, and when the body holds both expected phrases, the whole body goes back
 * to the activity, which fills in the verification code.
 */
package com.beldelin.iqixin.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import com.beldelin.iqixin.utils.Logger;

/**
 * 获取短信广播广播
 * 
 */
public class SMSReceiver extends BroadcastReceiver {
    final RegisteredNewActivity activity;

    public SMSReceiver(RegisteredNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other broadcast action delivered to this receiver is ignored.
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            SmsMessage[] msgs = activity.parseSmsMessages(intent);
            Logger.info(RegisteredNewActivity.class.getSimpleName(), "收到短信了");
            if (msgs.length > 0 && msgs != null && msgs.length != 0) {
                // Only the first parsed message is looked at; any later ones in the same broadcast
                // are ignored.
                SmsMessage msg = msgs[0];
                String msgBody = msg.getMessageBody();
                String sender = msg.getOriginatingAddress();
                Logger.info(RegisteredNewActivity.class.getSimpleName(), "messageBody=" +
                        msgBody + "sender=" + sender);
                // 从短信中获取验证码,把验证码填入输入框
                if (msgBody.contains("人杰招聘")
                        && msgBody.contains("注册码")) {
                    // The full body is handed over, and pulling the code out of it is left to the
                    // activity.
                    activity.fillVerificationCode(msgBody);
                }// 填入验证码
            }
        }
    }
}
