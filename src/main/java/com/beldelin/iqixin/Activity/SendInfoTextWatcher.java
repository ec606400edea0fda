/*
 * After every edit, the count is recomputed from the whole text with StringUtils.countWords and
 * shown in wordCountView. Pasting or deleting a block therefore updates it just like typing.
 */
package com.beldelin.iqixin.Activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.beldelin.iqixin.utils.StringUtils;

/**
 * SendInfoActivity's text box: shows how many words are written (at most 1280 are sent).
 */
class SendInfoTextWatcher implements TextWatcher {
    final SendInfoActivity activity;

    SendInfoTextWatcher(SendInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.wordCountView.setText(String.valueOf(StringUtils.countWords(s.toString())));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
