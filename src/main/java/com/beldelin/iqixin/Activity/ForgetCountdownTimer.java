package com.beldelin.iqixin.Activity;

import android.os.CountDownTimer;

import com.beldelin.iqixin.R;

/**
 * Drives the get-code button's resend countdown. Each tick keeps the button disabled and shows the
 * seconds left. Finishing re-enables it with the retry text and orange background.
 */
class ForgetCountdownTimer extends CountDownTimer {
    final ForgetPassWordActivity activity;
    public ForgetCountdownTimer(ForgetPassWordActivity forgetPassWordActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = forgetPassWordActivity;
    }

    @Override
    public void onFinish() {
        //倒计时结束，恢复按钮状态
        activity.getCodeText.setText("重新获取");
        // The submit listener also calls onFinish directly after cancel, to restore the button
        // early.
        activity.getCodeText.setClickable(true);
        activity.getCodeText.setBackgroundResource(R.drawable.common_forgetp_orange_bg_on);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //在计时过程中
        activity.getCodeText.setClickable(false);
        // Integer division truncates, so 59500 ms left shows as 59s.
        activity.getCodeText.setText(millisUntilFinished / 1000 + "s后重新获取");
    }
}
