/*
 * Receives the result of sending an email to a contact and reposts it to the activity's UI thread,
 * where FriendEmailResultRunnable reports the outcome.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.Module.RewardModuleCallBack;

/**
 * 联系人email发送回调类
 *
 */
class FriendEmailCallBack extends RewardModuleCallBack {

    final SelectWayToTellFriend activity;
    FriendEmailCallBack(SelectWayToTellFriend activity) {
        this.activity = activity;
    }

    @Override
    public void emailCallBack(int resultCode) {
        activity.runOnUiThread(new FriendEmailResultRunnable(this, resultCode));

    }

}
