/*
 * Lets the logged-in user change their password. onCreate registers the activity with DataManager
 * under callback key 5, shows the stored user name and attaches ChangePasswordClickListener to the
 * confirm layout. changePassword sends the user id, both passwords with their byte lengths and a
 * reply tag to the native ChangePassword call. getData acts only on replies with request code
 * 1001010: on success it stores the new password in preferences, LoginManager and AppUtils and
 * closes the screen; on failure it dismisses the progress dialog and shows a toast. Key 5 is
 * unregistered on back press and again in onDestroy.
 */
package com.beldelin.iqixin.Activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.DataCallback;
import com.beldelin.iqixin.service.DataManager;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * @ClassName: ChangePasswordActivity
 * @Description: 修改密码界面
 */
public class ChangePasswordActivity extends BaseActivity implements DataCallback {
    EditText oldPasswordInput;
    EditText newPasswordInput;
    EditText confirmPasswordInput;
    /**
     * Built in onCreate; in this class it is only dismissed, on a failed reply and in onDestroy.
     */
    ProgressDialog progressDialog;
    private LinearLayout confirmLayout;
    private TextView userNameView;
    private SharedPreferences preferences;

    private void setupTitleBar() {
        CommonTitleBar titleBar = new CommonTitleBar(this);
        titleBar.setCenterText("\u4fee\u6539\u5bc6\u7801");
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
        // The title bar's back arrow is handled by CancelPasswordClickListener, which gets this
        // activity.
        titleBar.setLeftImageClickListener(new CancelPasswordClickListener(this));

    }

    /**
     * 
     * @Title: changePassword
     * @Description: 修改密码，oldPassword表示老密码，newPassword表示新密码
     * @param oldPassword
     * @param newPassword
     * @return void
     */
    public void changePassword(String oldPassword, String newPassword) {
        Logger.info("ChangePasswordActivity", "\u4fee\u6539\u5bc6\u7801\u7684\u4efb\u52a1\u5f00\u59cb\uff1a");
        // Lengths are byte counts in the platform default charset, not character counts. For a
        // password that passes isPasswordValid the two are equal, e.g. "abc123" gives 6. A null
        // password throws here.
        int op_len = oldPassword.getBytes().length;
        int np_len = newPassword.getBytes().length;
        long uid = LoginManager.getInstance().getUid();
        // The reply tag is ASCII, so resultSetlen is 18.
        String resultSet = "ChangePasswordBack";
        int resultSetlen = resultSet.getBytes().length;
        // handle is not declared in this class, so it comes from BaseActivity. The return code is
        // only logged; success or failure is decided in getData.
        int result = BeldeLinJni.getInstance().ChangePassword(handle, uid, oldPassword, op_len, newPassword, np_len, resultSet, resultSetlen);
        Logger.info("ChangePasswordActivity", "\u4fee\u6539\u5bc6\u7801 jni\u7684\u8fd4\u56de\u503c iCODE=" + result);
    }

    /**
     * 判断密碼是否可用 由字母和数字组成
     * @Title: isPasswordValid
     * @param password
     * @return boolean
     */
    public boolean isPasswordValid(String password) {
        return isAlphanumeric(password);
    }

    public boolean isAlphanumeric(String sourceStr) {
        // Needs one or more ASCII letters or digits and nothing else: "Abc123" matches, while ""
        // and "abc_1" do not. The pattern is compiled again on each call.
        String regEx = "^[A-Za-z0-9]+$"; // 只有数字和字母
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(sourceStr);
        return matcher.matches();
    }

    @Override
    public void getData(int result, String results, int cbcontext, int requestCode) {
        Logger.info("ChangePasswordActivity", "\u4fee\u6539\u5bc6\u7801result=" + result + "results=" + results);
        // Replies with any other request code are ignored.
        if (requestCode == 1001010) {
            if (result >= 0) {// 密码修改成功后，重新保存用户名和密码
                String userName = userNameView.getText().toString();
                // The new password is read back from the input field, not taken from the argument
                // given to changePassword, so the field must still hold it when the reply arrives.
                String newPwd = newPasswordInput.getText().toString();
                // 密码不为空
                if (newPwd != null && !"".equals(newPwd)) {
                    // An empty new password skips only this preference write; LoginManager and
                    // AppUtils below still receive it.
                    preferences.edit().putString("password", newPwd).commit();
                }
                LoginManager.getInstance().setPassword(newPwd);
                AppUtils.saveUserName(this, userName, newPwd, LoginManager.getInstance().getUid(),LoginManager.getInstance().isRemembered());
                finish();
                Toast.makeText(this, "\u5bc6\u7801\u4fee\u6539\u6210\u529f\uff01", Toast.LENGTH_SHORT).show();
            } else {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(this, "\u5bc6\u7801\u4fee\u6539\u5931\u8d25\uff01", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        DataManager.getInstance().unregisterCallback(5, this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        preferences=AppUtils.getAppPrefs(this);
        // Key 5 must match the one passed to unregisterCallback in onBackPressed and onDestroy.
        DataManager.getInstance().registerCallback(5, this);
        setupTitleBar();
        ActivityStack.getInstance().addActivity(this);
        userNameView = (TextView) findViewById(R.id.ET_UserName);
        String username = LoginManager.getInstance().getUserName();
        if (username != null) {
            userNameView.setText(username);
        }

        // 修改密码的缓冲对话框
        progressDialog = new ProgressDialog(this);
        oldPasswordInput = (EditText) findViewById(R.id.ET_old_PassWord);
        newPasswordInput = (EditText) findViewById(R.id.ET_new_password);
        confirmPasswordInput = (EditText) findViewById(R.id.ET_second_PassWord_comfirm);
        // Setup the confirm button
        confirmLayout = (LinearLayout) findViewById(R.id.Linearlayout_confirm);
        confirmLayout.setOnClickListener(new ChangePasswordClickListener(this));
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Unregistering again here covers exits that bypass onBackPressed, such as the finish()
        // after a successful change.
        DataManager.getInstance().unregisterCallback(5, this);
        ActivityStack.getInstance().finishActivity(this);
        super.onDestroy();
    }

}
