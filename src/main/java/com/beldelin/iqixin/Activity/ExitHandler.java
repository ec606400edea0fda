/*
 * Handler whose every delivered message, whatever its what or contents, sets SearchActivity's
 * backPressedOnce flag back to false.
 */
package com.beldelin.iqixin.Activity;

import android.os.Handler;
import android.os.Message;

class ExitHandler extends Handler {
    final SearchActivity activity;

    ExitHandler(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 重置退出为false
        super.handleMessage(msg);
        activity.backPressedOnce = false;
    }
}
