package com.beldelin.iqixin.Activity;

import android.view.View;

import com.beldelin.iqixin.service.DataManager;

/**
 * Cancel button handler. It removes the activity's DataManager registration under key 7, then
 * finishes the screen.
 */
class ForgetPasswordCancelListener implements View.OnClickListener {
    final ForgetPassWordActivity activity;
    ForgetPasswordCancelListener(ForgetPassWordActivity forgetPassWordActivity) {
        activity = forgetPassWordActivity;
    }

    @Override
    public void onClick(View view) {
        DataManager.getInstance().unregisterCallback(7, activity);
        activity.finish();
    }
}
