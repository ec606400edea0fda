/*
 * Runs on the UI thread to report an email send result: a code of zero or more shows a success
 * toast and leaves the screen through onBackPressed, while a negative code shows a timeout toast
 * and stays on the screen.
 */
package com.beldelin.iqixin.Activity.reward;

import android.widget.Toast;

class FriendEmailResultRunnable implements Runnable {
    private final int code;
    final FriendEmailCallBack owner;

    FriendEmailResultRunnable(FriendEmailCallBack friendEmailCallBack, int code) {
        this.owner = friendEmailCallBack;
        this.code = code;
    }

    @Override
    public void run() {
        if (code>=0) {//发送email成功
            Toast.makeText(owner.activity, "发送成功!" , Toast.LENGTH_SHORT).show();
            owner.activity.onBackPressed();
        } else {//发送email失败
            Toast.makeText(owner.activity, "连接超时,请稍后重试!", Toast.LENGTH_SHORT).show();
        }
    }
}
