/*
 * Validates the three password fields of ChangePasswordActivity on click. When every check passes,
 * it shows a modal progress dialog and starts PasswordUpdateTask on a new thread. Checks run in a
 * fixed order, and only the first failing one is reported by toast.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

class ChangePasswordClickListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    ChangePasswordClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String oldPassword = activity.oldPasswordInput.getText().toString();
        String newPassword = activity.newPasswordInput.getText().toString();
        String confirmPassword = activity.confirmPasswordInput.getText().toString();
        if (oldPassword == null || oldPassword.trim().equals("")) {
            Toast.makeText(activity, "请输入原密码！", Toast.LENGTH_SHORT).show();
        } else if (newPassword.length() < 6 || newPassword.length() > 16) {
            Toast.makeText(activity, "用户密码限制在6到16个字符！", Toast.LENGTH_SHORT).show();
        } else if (!activity.isPasswordValid(newPassword)) {
            Toast.makeText(activity, "密码只能是数字和英文字母！", Toast.LENGTH_SHORT).show();
        } else if (newPassword == null || newPassword.trim().equals("")) {
            Toast.makeText(activity, "请输入新密码！", Toast.LENGTH_SHORT).show();
        } else if (confirmPassword == null || confirmPassword.trim().equals("")) {
            Toast.makeText(activity, "请再次输入新密码！", Toast.LENGTH_SHORT).show();
        } else if (!newPassword.equals(confirmPassword)) {
            Toast.makeText(activity, "两次输入密码不一致！", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog cannot be cancelled by an outside touch or the back key, so it stays up
            // while the background update runs.
            activity.progressDialog.setMessage("正在修改密码，请稍后...");
            activity.progressDialog.setCanceledOnTouchOutside(false);
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.show();

            // The change runs off the UI thread, and the values passed are the untrimmed field
            // texts.
            new Thread(new PasswordUpdateTask(this, oldPassword, newPassword)).start();
        }
    }
}
