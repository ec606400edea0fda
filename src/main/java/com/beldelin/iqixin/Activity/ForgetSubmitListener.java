package com.beldelin.iqixin.Activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.ForgetPInfo;
import com.beldelin.iqixin.utils.Logger;

/**
 * Handles the reset-password submit. It reads the account, new password and verification code and
 * validates them in order. It then builds a ForgetPInfo, serialises it to JSON and hands it to
 * resetPasswordAsync while a progress dialog is shown. The account and password are stored on the
 * activity before validation, so they hold the last entered values even when a check fails.
 */
class ForgetSubmitListener implements View.OnClickListener {
    final ForgetPassWordActivity activity;
    ForgetSubmitListener(ForgetPassWordActivity forgetPassWordActivity) {
        activity = forgetPassWordActivity;
    }

    @Override
    public void onClick(View view) {
        activity.userAccount = activity.accountEdit.getText().toString();
        activity.password =activity.newPasswordEdit.getText().toString();
        String vcode = activity.codeEdit.getText().toString();
        boolean isPhone = activity.isValidPhone(activity.userAccount);
        boolean isEmail = activity.isValidEmail(activity.userAccount);
        // The checks run in this order and stop at the first failure: account format, non-empty
        // password, length, then code.
        if (!isPhone && !isEmail){
            Toast.makeText(
                    activity, "请填写正确的手机号！",
                    Toast.LENGTH_SHORT).show();
        }else if (activity.password==null
                || "".equals( activity.password)) {
            Toast.makeText(activity, "请输入密码！",
                    Toast.LENGTH_SHORT).show();
        }else if( activity.password.length()<=5||activity.password.length()>=17){
            Toast.makeText(activity, "用户密码限制在6到16个字符！",
                    Toast.LENGTH_SHORT).show();
        }
        else{

            if(vcode==null|| "".equals(vcode)){
                Toast.makeText(activity, "请填写验证码！",
                        Toast.LENGTH_SHORT).show();
            }else{
                // While resetInProgress is true, further taps do nothing, so only one reset
                // request is sent.
                if(!activity.resetInProgress){
                    //关闭已经启动的倒计时，设置文字可点，设置按钮背景色。
                    activity.countDownTimer.cancel();
                    activity.countDownTimer.onFinish();

                    activity.resetInProgress = true;
                    activity.progressDialog = new ProgressDialog(activity);
                    activity.progressDialog.setMessage("正在提交数据...");
                    // Touching outside does not close the progress dialog, so it cannot be
                    // dismissed mid-request that way.
                    activity.progressDialog.setCanceledOnTouchOutside(false);
                    activity.progressDialog.show();
                    ForgetPInfo forgetPInfo = new ForgetPInfo();
                    // Phone wins if the account matches both formats. VType 0 marks a mobile
                    // account and 1 a mail account.
                    if (isPhone){
                        forgetPInfo.setMobile(activity.userAccount);
                        forgetPInfo.setVType(0);
                    }
                    else{
                        forgetPInfo.setMail(activity.userAccount);
                        forgetPInfo.setVType(1);
                    }
                    forgetPInfo.setUserPass(activity.password);
                    forgetPInfo.setSMSVCode(vcode);
                    String jsonString = JSON.toJSONString(forgetPInfo);
                    // 请求中含有密码，不写入日志
                    Logger.info(
                            "ForgetPassWordActivity", "修改密码的json已生成");

                    activity.resetPasswordAsync(jsonString);
                }
            }

        }
    }
}
