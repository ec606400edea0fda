package com.beldelin.iqixin.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

/**
 * Keeps the registration password within 16 characters while it is typed. The lower limit of 6 is
 * checked when the field loses focus (PasswordFocusListener) and on submit.
 */
class PasswordTextWatcher implements TextWatcher {
    final RegisteredNewActivity activity;

    PasswordTextWatcher(RegisteredNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 16) {
            s.delete(16, s.length());
            Toast.makeText(activity, "用户密码限制在6到16个字符！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
