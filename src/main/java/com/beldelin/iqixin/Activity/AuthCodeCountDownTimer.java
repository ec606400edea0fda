/*
 * Count-down for the verification-code button: each tick keeps the button unclickable and shows
 * the seconds left, and finishing re-enables it with a retry label and the orange background.
 */
package com.beldelin.iqixin.Activity;

import android.os.CountDownTimer;

import com.beldelin.iqixin.R;

class AuthCodeCountDownTimer extends CountDownTimer {
    final RegisteredNewActivity activity;

    public AuthCodeCountDownTimer(RegisteredNewActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.getAnthCodeButton.setText("重新获取");
        activity.getAnthCodeButton.setClickable(true);
        activity.getAnthCodeButton.setBackgroundResource(R.drawable.common_forgetp_orange_bg_on);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.getAnthCodeButton.setClickable(false);
        // Integer division truncates, e.g. 59,400 ms left shows as "59s".
        activity.getAnthCodeButton.setText(millisUntilFinished / 1000 + "s后重新获取");
    }
}
