/*
 * Login screen. It fills in the account and, when remembered, the password from LoginManager, and
 * it refills the password whenever the typed account matches a saved one. It checks the inputs and
 * hands them to LoginManager to log in. The verification-code row being visible decides whether a
 * code is required. In onResume LoginManager is given that row and the progress dialog, and it
 * reports through them. Registration and password recovery are opened for a result: a successful
 * registration closes this screen, and recovery fills in the account and password.
 */
package com.beldelin.iqixin.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.MyEditText;
import com.beldelin.iqixin.widget.PasswordEditText;

/**
 * 登录界面
 */
public class LoinActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * Also used as the request code when the registration screen is started, though
     * onActivityResult checks only the result code.
     */
    static final int REQUEST_REGISTER = 100;    // 注册成功的返回码
    static final int REQUEST_FORGET = 237;      // 找回密码成功的返回码

    MyEditText accountInput;            // 帐号，右侧图标弹出保存过的帐号
    PasswordEditText passwordInput;     // 密码，右侧图标为记住密码
    EditText anthCodeInput;             // 验证码
    LinearLayout anthCodeLayout;        // 连续输错密码后显示的验证码栏
    /**
     * Shown by login(). onDestroy dismisses it so it does not outlive the activity.
     */
    ProgressDialog progressDialog;      // 登录时的等待框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        CommonTitleBar titleBar = new CommonTitleBar(this);
        titleBar.setCenterText(getString(R.string.login_title));
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
        titleBar.setLeftImageClickListener(this);

        accountInput = (MyEditText) findViewById(R.id.edit_LoginAccount);
        passwordInput = (PasswordEditText) findViewById(R.id.edit_LoginPassword);
        anthCodeInput = (EditText) findViewById(R.id.edit_LoginAnthCode);
        anthCodeLayout = (LinearLayout) findViewById(R.id.linel_LoginAnthCode);
        findViewById(R.id.tv_getcode).setOnClickListener(this);
        findViewById(R.id.img_anthcode).setOnClickListener(this);
        findViewById(R.id.btn_Login).setOnClickListener(this);
        findViewById(R.id.txtv_LoginRegister).setOnClickListener(this);
        findViewById(R.id.txtv_LoginForget).setOnClickListener(this);

        LoginManager loginManager = LoginManager.getInstance();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.login_progress));
        progressDialog.setCanceledOnTouchOutside(false);
        // 从登录界面登录或注册的帐号，下次启动时自动登录（autoLogin读取logintype）
        loginManager.setLoginType(1);

        String userName = loginManager.getUserName();
        if (userName != null) {
            accountInput.setText(userName);
            // The password is filled only when the remembered flag is set and a saved password
            // exists. Otherwise the field stays empty.
            if (loginManager.isRemembered() && loginManager.getPassword2() != null) {
                passwordInput.setText(loginManager.getPassword2());
            }
        }
        // Runs even when no user name is saved, so the remember toggle always matches
        // LoginManager's flag.
        passwordInput.setIsRememberP(loginManager.isRemembered());
        // 选择保存过的帐号时，填入记住的密码
        accountInput.addTextChangedListener(this);
    }

    /**
     * 保存的帐号列表中每项为 帐号*密码*uid*是否记住密码
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Each edit of the account scans the saved list, and a null split (nothing saved) leaves
        // the fields as they are.
        String[] users = AppUtils.splitUserNames(AppUtils.getUserNameList(this));
        if (users == null) {
            return;
        }
        for (String user : users) {
            String[] info = user.split("\\*");
            // Entries with fewer than four fields are skipped, and the first exact, case-sensitive
            // match wins. Example: "user1*pw*12*true" fills pw and ticks remember, while "false"
            // in the fourth field empties the password.
            if (info.length >= 4 && info[0].equals(s.toString())) {
                boolean remembered = Boolean.parseBoolean(info[3]);
                passwordInput.setText(remembered ? info[1] : "");
                passwordInput.setIsRememberP(remembered);
                break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_Login:
                login();
                break;
            case R.id.tv_getcode:
            // Both the code link and the code image ask LoginManager for a new code.
            case R.id.img_anthcode:     // 看不清，换一张
                LoginManager.getInstance().requestAuthCode();
                break;
            case R.id.txtv_LoginRegister:
                startActivityForResult(new Intent(this, RegisteredNewActivity.class), REQUEST_REGISTER);
                break;
            case R.id.txtv_LoginForget:
                startActivityForResult(new Intent(this, ForgetPassWordActivity.class), REQUEST_FORGET);
                break;
            case R.id.imgv_LeftInfo:
                finish();
                break;
        }
    }

    private void login() {
        // The account is trimmed but the password is not, so spaces in a password are kept.
        String userName = accountInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        String anthCode = null;
        if (userName.length() == 0) {
            Toast.makeText(this, "请填写帐号！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (password.length() == 0) {
            Toast.makeText(this, "请输入密码！", Toast.LENGTH_SHORT).show();
            return;
        }
        // A code is required only while the row is shown. Otherwise anthCode stays null for
        // LoginManager.
        if (anthCodeLayout.getVisibility() == View.VISIBLE) {
            anthCode = anthCodeInput.getText().toString().trim();
            if (anthCode.length() == 0) {
                Toast.makeText(this, "请填写验证码！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        progressDialog.show();
        LoginManager loginManager = LoginManager.getInstance();
        // The inputs are stored in LoginManager first, and loginWithSavedCredentials then logs in
        // with them. The result arrives later through the attached dialog.
        loginManager.loadSavedUser(userName, password, anthCode, this);
        loginManager.loginWithSavedCredentials();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is compared, so the registration screen must return
        // REQUEST_REGISTER for this screen to close.
        if (resultCode == REQUEST_REGISTER) {
            // 注册成功时已经登录
            finish();
        } else if (resultCode == REQUEST_FORGET && data != null) {
            // The recovery screen returns the account under "userConnt" and the new password under
            // "password".
            accountInput.setText(data.getStringExtra("userConnt"));
            passwordInput.setText(data.getStringExtra("password"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 登录结果（10060001）和验证码（10010003）回到LoginManager，由它提示错误或关闭本界面
        LoginManager.getInstance().attachDialog(this, progressDialog);
        LoginManager.getInstance().setAnthCodeLayout(anthCodeLayout);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is gone before the activity is
        // torn down.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
