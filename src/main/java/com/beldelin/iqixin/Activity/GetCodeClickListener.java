/*
 * Get-code button handler: with a valid phone it starts the count-down, greys the button and asks
 * the activity to start the mobile check; otherwise it only shows a toast asking for a correct
 * number.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

import com.beldelin.iqixin.R;

class GetCodeClickListener implements View.OnClickListener {
    final RegisteredNewActivity activity;

    GetCodeClickListener(RegisteredNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.mobileInput.getText().toString();
        if (activity.isValidPhone(phone)) {// 输入是否正确
            // Once started, the timer's ticks keep the button unclickable until it finishes.
            activity.countDownTimer.start();
            activity.getAnthCodeButton
                    .setBackgroundResource(R.drawable.common_forget_gray_bg_down);
            activity.startMobileCheck(phone);
        } else {
            Toast.makeText(activity, "请填写正确的手机号！", Toast.LENGTH_SHORT).show();
        }
    }
}
