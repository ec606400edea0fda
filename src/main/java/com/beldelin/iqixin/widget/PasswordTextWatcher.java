/*
 * Only afterTextChanged acts, once each edit is applied, asking the PasswordEditText to refresh
 * its icon; the other two hooks are left empty.
 */
package com.beldelin.iqixin.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 密码改变时更新记住密码图标
 */
class PasswordTextWatcher implements TextWatcher {
    final PasswordEditText editText;

    PasswordTextWatcher(PasswordEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        editText.updateIcon();
    }
}
