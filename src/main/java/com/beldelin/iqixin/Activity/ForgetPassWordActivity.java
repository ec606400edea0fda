/*
 * Drives password recovery: the user enters a phone number or email address, asks for a
 * verification code, then submits a new password. Sending a code and submitting run on background
 * threads that call the native layer. Each native reply later comes back through getData, and its
 * message type selects the toast to show. Callback type 7 is registered in onCreate and released
 * on back press or destroy. On success the activity returns the account and new password to its
 * caller with result code 237.
 */
package com.beldelin.iqixin.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.DataCallback;
import com.beldelin.iqixin.service.DataManager;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.util.regex.Pattern;

/**
 * 修改密码页面
 */
public class ForgetPassWordActivity extends BaseActivity implements DataCallback{
    private Button btn_confirm;                 //确认按钮
    EditText accountEdit;                      //获取手机号/邮箱
    EditText codeEdit;                           //获取验证码
    TextView getCodeText;                        //获取验证码按钮
    EditText newPasswordEdit;                    //新密码编辑框
    ForgetCountdownTimer countDownTimer;        //验证码计时器
    String userAccount;		                    //用户账号
    String password;	                        //密码
    ProgressDialog progressDialog=null;                     //加载进度条状态
    /**
     * Cleared as soon as the 1001017 reply arrives, whether the reset worked or not.
     */
    boolean resetInProgress=false;
    boolean isCodeSent=false;

    //判断手机号
    public boolean isValidPhone(String phone) {
        // matches() needs the whole string to fit, so a valid value is exactly 11 characters, e.g.
        // "13812345678": 1, then 3, then nine digits.
        Pattern patternPhone = Pattern
                .compile("1[3|5|7|8|][0-9]{9}");
        return patternPhone.matcher(phone).matches();
    }

    //获取验证码(手机号）
    public void requestPhoneCodeAsync(String account)
    {
        // A new thread is started on every call, so the native request never runs on the UI
        // thread.
        new Thread(new SendSmsCodeRunnable(this, account)).start();
    }

    //判断用户账号是否存在（邮箱）
    public void checkAccountAsync(String connt)
    {
        new Thread(new SendEmailCodeRunnable(this, connt)).start();
    }

    //获取短信验证码，调用成功回掉getData 1001016
    public void requestPhoneCode(String phone)
    {
        long hHandle = LoginManager.getInstance().getJniHandle();
        // The byte length in the platform default charset goes to native code beside the string,
        // so a multi-byte character counts more than once.
        int iPhoneLen = phone.getBytes().length;
        int iCallbackMsgLen = "getForgetPBack".getBytes().length;
        // The callback name and its byte length are passed so the reply can be routed back. The
        // return value is only logged; the user sees an outcome only when getData receives the
        // reply.
        int ret=BeldeLinJni.getInstance().GetMsCode(hHandle,phone, iPhoneLen, "getForgetPBack", iCallbackMsgLen);
        Logger.info("ForgetPassWordActivity", "注册时候获取短信验证码-----"+" jni iMessageCode返回值="+ret);
        Logger.trace("注册时候获取短信验证码-----"+" jni iMessageCode返回值="+ret);
    }

    //获取邮箱验证码，调用成功回掉getData 1001018
    public void requestMailCode(String connt)
    {
        long hHandle = LoginManager.getInstance().getJniHandle();
        int iPhoneLen = connt.getBytes().length;
        int iCallbackMsgLen = "MailCodeBack".getBytes().length;
        // Works the same way as the SMS request, with the email address and the name
        // "MailCodeBack".
        int ret=BeldeLinJni.getInstance().MailCode(hHandle, connt, iPhoneLen, "MailCodeBack", iCallbackMsgLen);
        Logger.info("ForgetPassWordActivity", "注册时候获取邮箱验证码-----"+" jni iMessageCode返回值="+ret);
        Logger.trace("注册时候获取邮箱验证码-----"+" jni iMessageCode返回值="+ret);
    }

    //提交修改后的密码给服务器，调用成功回掉getData 1001017
    public void resetPasswordAsync(String phone)
    {
        new Thread(new ForgetPasswordSubmitRunnable(this, phone)).start();
    }

    //找回密码回调/调用成功回掉getData 1001017
    public void retrievePassword(String user)
    {
        long hHandle = LoginManager.getInstance().getJniHandle();
        int iKeyLen = user.getBytes().length;
        int iCallbackMsgLen = "RetrivePassBack".getBytes().length;
        // The user string and the callback name each go with their byte lengths, as in the code
        // requests.
        int iRet = BeldeLinJni.getInstance().RetrivePass(hHandle, 0, user, iKeyLen, "RetrivePassBack", iCallbackMsgLen);
        Logger.info("ForgetPassWordActivity","找回密码回调"+"-----"+" jni iMessageCode返回值="+iRet);
        Logger.trace("找回密码回调"+"-----"+" jni iMessageCode返回值="+iRet);
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void getData(int iMessageCode, String results, int len,int msgType) {
        // The base class sees every reply before the message type is checked here.
        super.getData(iMessageCode, results, len, msgType);
        if(msgType==1001016)
        {
            // Only 0 and -100 give a toast; any other code for this type shows nothing.
            if(iMessageCode==0)
            {
                Toast.makeText(ForgetPassWordActivity.this, "短信验证码已经发送至该手机，请注意查收！", Toast.LENGTH_SHORT).show();
            }
            else if(iMessageCode==-100)
            {
                Toast.makeText(ForgetPassWordActivity.this, "网络不给力，短信验证码发送失败！", Toast.LENGTH_SHORT).show();
            }
        }
        else if(msgType==1001017)
        {
            // Both the flag and the dialog are reset before the result is checked, so success and
            // failure both end the busy state.
            resetInProgress=false;
            if(progressDialog!=null)
                progressDialog.dismiss();
            Logger.info("ForgetPassWordActivity",
                    "修改密码results=" + results);
            //修改密码成功回调
            if(iMessageCode>=0) {
                // The stored entry for this account is removed before the caller gets the new
                // credentials.
                com.beldelin.iqixin.login.LoginManager.getInstance().removeAccount(this, userAccount, password);
                Intent intent = new Intent();
                intent.putExtra("userConnt", userAccount);
                intent.putExtra("password", password);
                // The caller reads the extras "userConnt" and "password" under result code 237.
                setResult(237, intent);
                finish();
                Toast.makeText(ForgetPassWordActivity.this, "修改密码已经成功，可以登录使用了！", Toast.LENGTH_SHORT).show();
            }else if(iMessageCode==-130){
                // -130 and -140 show the same message.
                Toast.makeText(ForgetPassWordActivity.this, "验证码输入错误！", Toast.LENGTH_SHORT).show();
            }else if(iMessageCode==-140){
                Toast.makeText(ForgetPassWordActivity.this, "验证码输入错误！", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(ForgetPassWordActivity.this, "修改密码失败！", Toast.LENGTH_SHORT).show();
            }

        }
        else if(msgType==1001018)
        {
            if(iMessageCode==0)
            {
                Toast.makeText(ForgetPassWordActivity.this, "验证码已经发送至该邮箱，请注意查收！", Toast.LENGTH_SHORT).show();
            }
            else if(iMessageCode==-100)
            {
                Toast.makeText(ForgetPassWordActivity.this, "网络不给力，邮箱验证码发送失败！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //判断邮箱
    public boolean isValidEmail(String email) {
        Pattern pattern = Pattern
                .compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
        return pattern.matcher(email).matches();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super.onBackPressed(); onDestroy unregisters again, so a back press
        // releases the callback twice.
        DataManager.getInstance().unregisterCallback(7, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(R.layout.activity_forgetpassword);
        // Registering before the listeners are wired means getData can already receive replies by
        // the time a request can be sent.
        DataManager.getInstance().registerCallback(7, this);

        // 60000 ms in 1000 ms steps gives 60 one-second ticks.
        countDownTimer = new ForgetCountdownTimer(this, 60000L, 1000L);
        accountEdit=(EditText) findViewById(R.id.ET_UserCount);
        codeEdit=(EditText) findViewById(R.id.ET_code);
        newPasswordEdit=(EditText) findViewById(R.id.ET_NewPassWord);
        btn_confirm=(Button) findViewById(R.id.btn_confirm);
        //标题栏数据加载
        CommonTitleBar mTitleBar = new CommonTitleBar(ForgetPassWordActivity.this);
        mTitleBar.setCenterText("找回密码");
        mTitleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
        // Each listener gets this activity so it can read the fields and call the request methods.
        mTitleBar.setLeftImageClickListener(new ForgetPasswordCancelListener(this));

        accountEdit.setOnFocusChangeListener(new ForgetAccountFocusListener(this));

        getCodeText=(TextView) findViewById(R.id.tv_getCode);
        getCodeText.setOnClickListener(new ForgetSendCodeListener(this));
        btn_confirm.setOnClickListener(new ForgetSubmitListener(this));
        watchPasswordView=(ImageView) findViewById(R.id.img_watch_password);
        watchPasswordView.setOnClickListener(new PasswordVisibilityToggleListener(this));
    }

    ImageView watchPasswordView;            //“显示密钥”按钮

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 找回成功时不经过返回键，也要释放回调类型7，否则下次打开的界面收不到结果
        DataManager.getInstance().unregisterCallback(7, this);
        if(countDownTimer!=null){
            // Cancelling stops the countdown from ticking after the activity is gone.
            countDownTimer.cancel();
        }
        if(progressDialog!=null){
            progressDialog.dismiss();
            progressDialog=null;
        }
    }

    
}
