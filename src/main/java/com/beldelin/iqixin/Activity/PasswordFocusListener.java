/*
 * Checks the password field when it loses focus and toasts if it is empty or outside the allowed
 * length; it only warns and neither blocks input nor clears the field.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

import com.beldelin.iqixin.utils.Logger;

class PasswordFocusListener implements View.OnFocusChangeListener {
    final RegisteredNewActivity activity;

    PasswordFocusListener(RegisteredNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View arg0, boolean arg1) {
        if (arg1) {
            Logger.info("RegisteredNewActivity", "填写密码获得焦点");
        } else {
            //控制密码的长度在6-16之间。
            String password = activity.passwordInput.getText().toString();
            if ( password == null || "".equals(password) ) {
                Toast.makeText(activity, "请输入密码！", Toast.LENGTH_SHORT).show();
            } else {
                // Both bounds are exclusive, so lengths 6 through 16 pass: 5 characters fails, 16
                // passes, 17 fails.
                if ( password.length() > 5 && password.length() < 17 ){
                    Logger.info("RegisteredNewActivity", "填写正确");
                } else {
                    Toast.makeText(activity, "用户密码限制在6到16个字符！", Toast.LENGTH_SHORT).show();
                }
                
            }
        }
    }
}
