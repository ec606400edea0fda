/*
 * Runs the sign-up screen: the user enters a phone number, a password and an SMS code, and every
 * server reply comes back through getData. startMobileCheck, startRegCheck and registerAsync hand
 * work to task objects on new threads. requestSmsCode, checkUserRegistered and sendRegistration
 * call BeldeLinJni directly, passing a callback name and its byte length. An SMS broadcast
 * receiver, added in onCreate and removed in onDestroy, lets fillVerificationCode put a six-digit
 * code into the code field. The screen stays registered with DataManager under callback type 2
 * until it leaves, and a successful registration stores the credentials in LoginManager, returns
 * result 100 and finishes.
 */
package com.beldelin.iqixin.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.bean.LoginUser;
import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.DataCallback;
import com.beldelin.iqixin.service.DataManager;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisteredNewActivity extends BaseActivity implements DataCallback {
    AuthCodeCountDownTimer countDownTimer;// 设置获取验证码的倒计时变量
    EditText mobileInput;// 输入手机号的文本框
    EditText passwordInput;// 输入密码的文本框
    TextView getAnthCodeButton;// 点击获取验证码的按钮
    EditText anthCodeInput;// 输入验证码的文本框
    private TextView registerButton;// 点击注册的按钮
    private TextView agreeTextView;// 服务声明
    /**
     * getData copies this number and password into LoginManager when registration succeeds, so
     * both must still hold the submitted values when the reply arrives.
     */
    String account;// 手机号
    ProgressDialog progressDialog;// 注册时显示的等待框
    SMSReceiver smsReceiver;// 获取短信广播
    String password;// 密码
    ImageView watchPasswordIcon;// 查看密码时显示的小眼睛图标

    boolean isBusy = false;
    /**
     * Cleared whenever a registration reply arrives, whatever its outcome.
     */
    boolean isRegistering = false;

    /**
     * 注册短信接收广播
     */
    private void registerSmsReceiver() {
        // The null check makes repeated calls add only one receiver; unregisterSmsReceiver resets
        // the field so the receiver can be registered again later.
        if (smsReceiver == null) {
            smsReceiver = new SMSReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
            registerReceiver(smsReceiver, intentFilter);
        }
    }

    /**
     * 解注册短信接口广播
     */
    private void unregisterSmsReceiver() {
        // Guarding on null keeps a second call from unregistering a receiver that is no longer
        // registered, which the platform rejects with an exception.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    /**
     * 检验传入的字符串是否为数字
     * 
     * @param str
     * @return
     */
    public static boolean isDigitsOnly(String str) {
        // The pattern uses *, so the empty string also counts as digits only; fillVerificationCode
        // checks the length separately for that reason.
        final Pattern digitsOnly = Pattern.compile("[0-9]*");
        Matcher m = digitsOnly.matcher(str);
        return m.matches();
    }

    /**
     * 以线程的方式启动注册操作
     * 
     * @param account
     * @param password
     * @param code
     */
    public void registerAsync(final String account, final String password, final String code) {
        // Each call starts its own thread, so two quick taps run two RegisterTask instances at
        // once.
        new Thread(new RegisterTask(this, account, password, code)).start();
    }

    /**
     * 利用正则表达式， 确认用户输入的手机号是否合法
     * 
     * @param str 用户输入的字符串
     * @return
     */
    public boolean isValidPhone(String str) {
        // matches() requires the whole input to fit the pattern, so a number with spaces or a
        // country prefix is rejected.
        Pattern pattern = Pattern.compile("1[3|5|7|8|][0-9]{9}");
        return pattern.matcher(str).matches();
    }

    /**
     * 从意图列表中获取意图短信内容
     * 
     * @param intent 意图列表
     * @return 意图中短信内容{SmsMessage}
     */
    public final SmsMessage[] parseSmsMessages(Intent intent) {
        // The "pdus" extra carries one raw byte array per PDU; a long SMS arrives split across
        // several PDUs, giving one SmsMessage each.
        final Object[] pdus = (Object[]) intent.getSerializableExtra("pdus");
        final byte[][] pduObjs = new byte[pdus.length][];

        for (int i = 0; i < pdus.length; i++) {
            pduObjs[i] = (byte[]) pdus[i];
        }
        final byte[][] pdus2 = new byte[pduObjs.length][];
        final int pduCount = pdus2.length;
        final SmsMessage[] msgs = new SmsMessage[pduCount];

        for (int i = 0; i < pduCount; i++) {
            pdus2[i] = pduObjs[i];
            msgs[i] = SmsMessage.createFromPdu(pdus2[i]);
        }
        return msgs;
    }

    /**
     * 从短信中获取验证码，合法时填入验证码输入框
     * 
     * @param str 短信内容
     */
    public void fillVerificationCode(String str) {
        // Keeps the text from the first "注册码" onward, so any words before that marker cannot be
        // taken for the code.
        String temp = str.substring(str.indexOf("注册码", 0), str.length());
        String[] messageInfo = temp.split("：");
        // The split uses the full-width colon "：". For "注册码：123456，请勿泄露" it gives "注册码" and
        // "123456，请勿泄露", and the second piece holds the code.
        if (messageInfo.length >= 2) {
            String str1 = messageInfo[1].trim();
            // Cutting to six characters drops the text after the code: "123456，请勿泄露" becomes
            // "123456".
            if (str1.length() >= 6) {
                str1 = str1.substring(0, 6);
            }
            // Only an exact six-digit result is filled in; a shorter piece such as "1234" or one
            // containing letters leaves the field unchanged.
            if (str1.length() == 6 && isDigitsOnly(str1)) {
                anthCodeInput.setText(str1);
            }
        }
    }

    /**
     * 在新线程中执行手机号相关的任务
     */
    public void startMobileCheck(final String account) {
        // Like registerAsync, this runs on a new thread each time, so the caller never waits for
        // the network.
        new Thread(new MobileCheckTask(
                RegisteredNewActivity.this, account)).start();
    }

    /**
     * 发送完成注册信息
     * 
     * @param account 用户账号
     * @param password 用户输入的密码
     * @param anthCode 短信验证码
     */
    public void sendRegistration(String account, String password, String anthCode) {
        // The native layer takes each string together with its length in bytes under the platform
        // default charset, so a non-ASCII value can report more bytes than characters.
        long jniHandle = LoginManager.getInstance().getJniHandle();
        int accountLength = account.getBytes().length;
        int passwordLength = password.getBytes().length;
        int anthCodeLength = anthCode.getBytes().length;
        int callbackName = "RegCountBack".getBytes().length;
        // The callback name "RegCountBack" goes to the native side along with its 12-byte length,
        // and the returned code is only logged; the actual result reaches getData with request
        // type 10010004.
        int iMessageCode = BeldeLinJni.getInstance().RegCount(jniHandle, 0, account,
                accountLength, password,
                passwordLength, anthCode,
                anthCodeLength, "RegCountBack", callbackName);
        Logger.info("RegisteredNewActivity", "注册时回调----- jni iMessageCode返回值=" + iMessageCode);
        Logger.trace("注册时回调----- jni iMessageCode返回值=" + iMessageCode);
    }

    /**
     * 请求短信验证码
     * 
     * @param account 用户账号
     */
    public void requestSmsCode(String account) {
        long jniHandle = LoginManager.getInstance().getJniHandle();
        int accountLength = account.getBytes().length;
        // The same name-plus-length convention as sendRegistration; the outcome comes back in
        // getData as request type 10010006.
        int gotSmsCallbackName = "GetMsCodeBack".getBytes().length;
        int iMessageCode = BeldeLinJni.getInstance().GetMsCode(jniHandle, account,
                accountLength, "GetMsCodeBack", gotSmsCallbackName);
        Logger.info("RegisteredNewActivity", "注册时候获取短信验证码----- jni iMessageCode返回值=" + iMessageCode);
        Logger.trace("注册时候获取短信验证码----- jni iMessageCode返回值=" + iMessageCode);
    }

    /**
     * 在新线程中执行账号相关的任务
     * 
     * @param account 用户账号
     */
    public void startRegCheck(String account) {
        new Thread(new RegCheckTask(
                RegisteredNewActivity.this, account)).start();
    }

    /**
     * 检测当前手机号是否为注册用户
     * 
     * @param account 用户账号
     */
    public void checkUserRegistered(String account) {
        long jniHandle = LoginManager.getInstance().getJniHandle();
        int accountLength = account.getBytes().length;
        int checkUserCallbackName = "RegCheckBack".getBytes().length;
        // The returned value is only logged; whether the number is free is decided in getData
        // under request type 10010005.
        int iMessageCode = BeldeLinJni.getInstance().UserCountRegCheck(jniHandle, 1, account,
                accountLength,
                "RegCheckBack", checkUserCallbackName);
        Logger.info("RegisteredNewActivity", "注册时候获检查用户是否已经注册----- jni iMessageCode返回值="
                + iMessageCode);

        Logger.trace("注册时候获检查用户是否已经注册----- " +
                        "jni iMessageCode返回值="
                        + iMessageCode
        );
    }

    @Override
    public void getData(int messageCount, String journo2, int userChildType, int requestType) {
        Logger.info(RegisteredNewActivity.class.getSimpleName(),
                "result=" + messageCount + "results=" + journo2);
        // Every reply for callback type 2 comes through here and is routed by requestType; types
        // not listed are only logged.
        if (requestType == 10010005) {// 查询手机号是否被注册
            // A count of 0 marks the number as taken and shows the "off" icon; any other value
            // shows the "on" icon with no toast.
            if (messageCount == 0) {
                mobileInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.reg_account_checked_bg_off, 0);
                Toast.makeText(RegisteredNewActivity.this, "该手机号已经被注册！", Toast.LENGTH_SHORT).show();
            } else {
                mobileInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.reg_account_checked_bg_on, 0);
            }
        } else if (requestType == 10010006) {// 获取短信验证码
            // Only 0 and -100 produce a toast; any other code for this request is silently
            // ignored.
            if (messageCount == 0) {
                Toast.makeText(RegisteredNewActivity.this, "短信验证码已经发送至该手机，请注意查收！", Toast.LENGTH_SHORT).show();
            } else if (messageCount == -100) {
                Toast.makeText(RegisteredNewActivity.this, "网络不给力，短信验证码发送失败！", Toast.LENGTH_SHORT).show();
            }
        } else if (requestType == 10010004) {// 注册账号
            // Cleared before parsing so that every exit below, including the exception path,
            // leaves it false.
            isRegistering = false;
            // A non-negative count is success only if journo2 also parses into a LoginUser; an
            // empty body, a null parse result or a parse exception each dismiss the dialog and
            // show a failure toast.
            if (messageCount >= 0) {
                try {
                    if (journo2 != null && !"".equals(journo2)) {
                        LoginUser login = JSON.parseObject(journo2, LoginUser.class);
                        if (login != null) {
                            final int fillRatio = login.getFillRatio();
                            final long uid = login.getUID();

                            // The order matters: fields are set before saveSessionState and
                            // onLoginSuccess, and AppUtils.saveUserName then reads them back from
                            // LoginManager.
                            LoginManager.getInstance().setUserName(account);
                            LoginManager.getInstance().setPassword(password);
                            LoginManager.getInstance().setFillRatio(fillRatio, RegisteredNewActivity.this);
                            LoginManager.getInstance().setUid(uid);
                            LoginManager.getInstance().saveSessionState();
                            LoginManager.getInstance().onLoginSuccess();

                            AppUtils.saveUserName(
                                    RegisteredNewActivity.this,
                                    LoginManager.getInstance().getUserName(),
                                    LoginManager.getInstance()
                                            .getPassword2(),
                                    LoginManager.getInstance().getUid(),
                                    LoginManager.getInstance()
                                            .isRemembered());
                            // The caller receives result code 100; the progress dialog is left to
                            // onDestroy to dismiss.
                            setResult(100);
                            finish();
                        } else {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(RegisteredNewActivity.this, "注册失败！", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(RegisteredNewActivity.this, "注册失败！", Toast.LENGTH_SHORT)
                                .show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(RegisteredNewActivity.this, "注册失败！", Toast.LENGTH_SHORT)
                            .show();
                }
            } else {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // -130 means a wrong code and -151 an already registered account; every other
                // negative value is shown as a network failure.
                if (messageCount == -130) { // 验证码填写错误，不能注册
                    Toast.makeText(RegisteredNewActivity.this, "验证码填写错误,注册失败！",
                            Toast.LENGTH_SHORT)
                            .show();
                } else if (messageCount == -151) {
                    Toast.makeText(RegisteredNewActivity.this, "帐号已经被注册！",
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RegisteredNewActivity.this, "网络不给力，注册失败！",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Drops this screen from DataManager before leaving so that later type-2 replies are not
        // delivered to it.
        DataManager.getInstance().unregisterCallback(2, this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_new);
        // The SMS receiver is registered before the views are looked up, so fillVerificationCode
        // can run on an SMS that arrives before anthCodeInput is assigned.
        registerSmsReceiver();
        // 60000 ms total with a 1000 ms tick gives 60 one-second steps for the resend countdown.
        countDownTimer = new AuthCodeCountDownTimer(this, 60000L, 1000L);
        anthCodeInput = (EditText) findViewById(R.id.ET_Reg_input_anthCode);
        getAnthCodeButton = (TextView) findViewById(R.id.Btn_getAnthCode);
        // From this point getData can be called, so the views it touches, such as mobileInput,
        // must be set before any request is started.
        DataManager.getInstance().registerCallback(2, this);
        agreeTextView = (TextView) findViewById(R.id.tv_reg_agree);
        agreeTextView.setOnClickListener(new AgreeClickListener(this));
        CommonTitleBar commonTitleBar = new CommonTitleBar(RegisteredNewActivity.this);
        commonTitleBar.setCenterText("注册帐号");
        commonTitleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
        commonTitleBar.setLeftImageClickListener(new TitleBackListener(this));
        mobileInput = (EditText) findViewById(R.id.ET_Reg_mobile_email);

        mobileInput.setOnFocusChangeListener(new MobileFocusListener(this));
        mobileInput.addTextChangedListener(new MobileTextWatcher(this));
        passwordInput = (EditText) findViewById(R.id.ET_Reg_password);
        passwordInput.addTextChangedListener(new PasswordTextWatcher(RegisteredNewActivity.this));
        passwordInput.setOnFocusChangeListener(new PasswordFocusListener(RegisteredNewActivity.this));
        getAnthCodeButton.setOnClickListener(new GetCodeClickListener(this));
        watchPasswordIcon = (ImageView) findViewById(R.id.img_watch_password);
        watchPasswordIcon.setOnClickListener(new WatchPasswordClickListener(this));
        registerButton = (TextView) findViewById(R.id.tv_reg);
        registerButton.setOnClickListener(new RegisterClickListener2(this));
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps a still-showing dialog from outliving the window it belongs to.
        if (progressDialog != null)
            progressDialog.dismiss();
        unregisterSmsReceiver();
        // 注册成功时不经过onBackPressed，也要释放回调类型2，否则下次打开的注册界面收不到结果
        DataManager.getInstance().unregisterCallback(2, this);
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

}
