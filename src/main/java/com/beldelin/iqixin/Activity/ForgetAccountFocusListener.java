package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

import com.beldelin.iqixin.utils.Logger;

/**
 * Validates the account field of the forgotten-password screen when it loses focus. An empty field
 * asks for an account, and text that is neither a valid phone number nor a valid email asks for a
 * correct one. Gaining focus only logs.
 */
class ForgetAccountFocusListener implements View.OnFocusChangeListener {
    final ForgetPassWordActivity activity;
    ForgetAccountFocusListener(ForgetPassWordActivity forgetPassWordActivity) {
        activity = forgetPassWordActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            Logger.info("ForgetPassWordActivity", "获得焦点");
        } else {
            String account = activity.accountEdit.getText().toString();
            // toString never yields null, so only the empty check has an effect here.
            if (account!=null && !"".equals(account)){
                boolean isPhone = activity.isValidPhone(account);
                boolean isEmail = activity.isValidEmail(account);
                // Either format is accepted; for example, a valid email passes even though isPhone
                // is false.
                if (!isPhone && !isEmail){
                    Toast.makeText(activity, "请填写正确的手机号或邮箱！", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(activity, "请填写帐号！", Toast.LENGTH_SHORT).show();
            }

            Logger.info("ForgetPassWordActivity", "失去焦点");
        }

    }
}
