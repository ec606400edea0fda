/*
 * Register-button handler: it copies account and password into the activity, then checks in order
 * that the account is present, is a valid phone, that a password is present and 6 to 16 characters
 * long, and that a code is present, toasting and stopping at the first failure. When all pass it
 * shows a progress dialog that a touch outside cannot dismiss and starts the asynchronous
 * registration unless one is already running.
 */
package com.beldelin.iqixin.Activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.beldelin.iqixin.utils.Logger;

class RegisterClickListener2 implements View.OnClickListener {
    final RegisteredNewActivity activity;

    RegisterClickListener2(RegisteredNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stored on the activity before any check, so these fields hold the latest input even when
        // validation fails.
        activity.account = activity.mobileInput.getText().toString();
        activity.password = activity.passwordInput.getText().toString();
        String anthCode = activity.anthCodeInput.getText().toString();
        //对登陆账号进行格式判断。
        if ( activity.account == null || "".equals(activity.account) ) {
            Toast.makeText(activity, "请填写帐号！", Toast.LENGTH_SHORT).show();
        } else {
            if (activity.isValidPhone(activity.account)) {
                Logger.info("RegisteredNewActivity", "输入正确！");
                //对登陆密码进行判断。
                if ( activity.password == null || "".equals(activity.password) ) {
                    Toast.makeText(activity, "请输入密码！", Toast.LENGTH_SHORT).show();
                } else {
                    // Exclusive bounds as in PasswordFocusListener: lengths 6 to 16 pass.
                    if ( activity.password.length() > 5 && activity.password.length() < 17 ) {
                        //对验证码进行判断
                        if ( anthCode == null || "".equals(anthCode) ){
                            Toast.makeText(activity, "请填写验证码！", Toast.LENGTH_SHORT).show();
                        } else {
                            //显示进度对话框（点击外部不可取消）
                            activity.progressDialog = new ProgressDialog(activity);
                            activity.progressDialog.setMessage("正在注册...");
                            activity.progressDialog.setCanceledOnTouchOutside(false); 
                            activity.progressDialog.show();
                            //前面全部验证全部验证通过后，提交注册请求
                            if (!activity.isRegistering) {
                                activity.isRegistering = true;
                                activity.registerAsync(activity.account, activity.password, anthCode);
                            }
                        }
                    }else{
                        Toast.makeText(activity, "用户密码限制在6到16个字符！", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(activity, "请填写正确的手机号！", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
