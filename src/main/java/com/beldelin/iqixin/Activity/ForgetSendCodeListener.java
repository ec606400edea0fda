package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.utils.Logger;

/**
 * Handles the get-code button. It checks whether the account is a phone number or an email, starts
 * the resend countdown and greys the button, then sends the request that matches the account type.
 * Invalid input only shows a toast and starts nothing.
 */
class ForgetSendCodeListener implements View.OnClickListener {
    final ForgetPassWordActivity activity;
    ForgetSendCodeListener(ForgetPassWordActivity forgetPassWordActivity) {
        activity = forgetPassWordActivity;
    }

    @Override
    public void onClick(View view) {
        Logger.info(
                "ForgetPassWordActivity", "点击了几次了");
        String account = activity.accountEdit.getText().toString();
        boolean isPhone = activity.isValidPhone(account);
        boolean isEmail = activity.isValidEmail(account);
        if (!isPhone && !isEmail){
            Toast.makeText(activity, "请填写正确的手机号！", Toast.LENGTH_SHORT).show();
        }
        else{
            // The countdown starts before the request, so the button stays disabled even if the
            // request later fails.
            activity.countDownTimer.start();
            activity.getCodeText.setBackgroundResource(R.drawable.common_forget_gray_bg_down);

            // The two checks are independent ifs, so an account matching both formats fires both
            // requests.
            if (isPhone) {
                activity.requestPhoneCodeAsync(account);
            }

            if (isEmail){
                activity.checkAccountAsync(account);
            }
        }
    }
}
